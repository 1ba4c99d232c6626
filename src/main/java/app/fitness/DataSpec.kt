package app.fitness

import com.google.android.gms.fitness.data.DataType

/**
 * ActivitySpec always uses TYPE_ACTIVITY_SEGMENT and keeps the activity name separately.
 */
abstract class DataSpec(val dataType: DataType) {
    // activity segment data for the named activity
    class ActivitySpec(val activity: String) : DataSpec(DataType.TYPE_ACTIVITY_SEGMENT)

    class DataTypeSpec(dataType: DataType) : DataSpec(dataType)
}
