/*
 * Reads the "types" list from a Flutter method call and maps each name to a data spec.
 */
package app.fitness

import io.flutter.plugin.common.MethodCall

class DataRequest(val dataSpecs: List<DataSpec>) {
    companion object {
        @Throws(Exception::class)
        fun parse(call: MethodCall): DataRequest {
            val types = call.argument<List<String>>("types") ?: throw Exception("types is not defined")
            // Unrecognised names are silently dropped.
            val dataSpecs = types.mapNotNull { it.toDataSpec() }
            return DataRequest(dataSpecs)
        }
    }
}
