/*
 * Maps request names onto fitness data: type names become data specs, sleep session names become
 * numeric activity codes, and a builder extension adds a list of data types.
 */
package app.fitness

import request.FitnessRequest.FitnessBuilder
import session.FitnessSession
import com.google.android.gms.fitness.data.DataType

fun FitnessBuilder.addDataTypes(dataTypes: List<DataType>): FitnessBuilder {
    // Adds each type in order and returns the same builder for chaining.
    dataTypes.forEach { addDataType(it) }
    return this
}

fun String.toDataSpec() : DataSpec? {
    // Names are matched exactly; unknown ones return null, and "sleep" becomes an activity spec.
    return when(this) {
        "energy" -> DataSpec.DataTypeSpec(DataType.TYPE_CALORIES_EXPENDED)
        "step_count" -> DataSpec.DataTypeSpec(DataType.TYPE_STEP_COUNT_DELTA)
        "height" -> DataSpec.DataTypeSpec(DataType.TYPE_HEIGHT)
        "weight" -> DataSpec.DataTypeSpec(DataType.TYPE_WEIGHT)
        "sleep" -> DataSpec.ActivitySpec("sleep")
        "water" -> DataSpec.DataTypeSpec(DataType.TYPE_HYDRATION)
        "distance" -> DataSpec.DataTypeSpec(DataType.TYPE_DISTANCE_DELTA)
        "heart_rate" -> DataSpec.DataTypeSpec(DataType.TYPE_HEART_RATE_BPM)
        else -> null
    }
}

// numeric activity type codes for the supported sleep sessions
fun FitnessSession.sessionToActivityType(): Int {
    // Any other activity name throws instead of falling back to a code.
    return when (this.activity) {
        "sleep.awake" -> 112
        "sleep.light" -> 109
        "sleep.deep" -> 110
        "sleep.rem" -> 111
        "sleep" -> 72
        else -> throw Exception("session ${this.activity} is not supported")
    }
}
