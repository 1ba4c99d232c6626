/*
 * Checks three fitness pieces: parsing a call's types list into data specs, the builder's bulk
 * addDataTypes, and mapping sleep session names to activity codes.
 */
package app.fitness

import com.google.android.gms.fitness.data.DataType
import io.flutter.plugin.common.MethodCall
import org.junit.Assert.*
import org.junit.Test
import request.FitnessRequest
import session.FitnessSession

class FitnessTest {
    @Test
    fun parseTurnsTypesIntoSpecsInOrder() {
        // unknown yields no spec, so three specs come back in input order, and sleep becomes an
        // activity-segment spec named sleep.
        val call = MethodCall("getData", mapOf("types" to listOf("weight", "unknown", "sleep", "energy")))
        val specs = DataRequest.parse(call).dataSpecs
        assertEquals(listOf(DataType.TYPE_WEIGHT, DataType.TYPE_ACTIVITY_SEGMENT, DataType.TYPE_CALORIES_EXPENDED),
            specs.map { it.dataType })
        assertEquals("sleep", (specs[1] as DataSpec.ActivitySpec).activity)
        val e = assertThrows(Exception::class.java) { DataRequest.parse(MethodCall("getData", emptyMap<String, Any>())) }
        assertEquals("types is not defined", e.message)
    }

    @Test
    fun addDataTypesAddsInOrderAndReturnsBuilder() {
        val builder = FitnessRequest.FitnessBuilder()
        assertSame(builder, builder.addDataTypes(listOf(DataType.TYPE_HEIGHT, DataType.TYPE_HYDRATION)))
        assertEquals(listOf(DataType.TYPE_HEIGHT, DataType.TYPE_HYDRATION), builder.build().dataTypes)
    }

    @Test
    fun sleepSessionsMapToActivityCodes() {
        val codes = listOf("sleep.awake", "sleep.light", "sleep.deep", "sleep.rem", "sleep")
            .map { FitnessSession(it).sessionToActivityType() }
        assertEquals(listOf(112, 109, 110, 111, 72), codes)
        // Matching is case sensitive: Sleep with a capital S throws.
        assertThrows(Exception::class.java) { FitnessSession("Sleep").sessionToActivityType() }
    }
}
