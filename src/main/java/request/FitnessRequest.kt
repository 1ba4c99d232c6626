package request

import com.google.android.gms.fitness.data.DataType

/**
 * The data types a fitness read asks for, in the order they were added.
 */
class FitnessRequest(val dataTypes: List<DataType>) {
    class FitnessBuilder {
        private val dataTypes = mutableListOf<DataType>()

        /**
         * Duplicates are kept, in the order they were added.
         */
        fun addDataType(type: DataType): FitnessBuilder {
            dataTypes.add(type)
            return this
        }

        /**
         * Copies the list, so later addDataType calls leave a built request unchanged.
         */
        fun build(): FitnessRequest = FitnessRequest(dataTypes.toList())
    }
}
