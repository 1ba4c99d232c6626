package goal

import util.DateUtils
import java.util.Date

/** A savings goal as the Dart side sends it. */
class Goal(
    private val createdAt: Date,
    private val excluded: Boolean,
    val amount: Double,
    val targetAmount: Double
) {
    fun createdAt(): Date = createdAt

    fun isExcluded(): Boolean = excluded

    companion object {
        /** Reads args["goals"]; a wrong shape throws. */
        fun fromMap(args: Map<String, Any>): List<Goal> = (args["goals"] as List<*>).map {
            // Each entry must be a map, with createdAt a string DateUtils can parse and isExcluded
            // a boolean.
            val goal = it as Map<*, *>
            // amount and targetAmount accept any Number, Int or Double, from the Dart side.
            Goal(
                DateUtils.parse(goal["createdAt"] as String),
                goal["isExcluded"] as Boolean,
                (goal["amount"] as Number).toDouble(),
                (goal["targetAmount"] as Number).toDouble()
            )
        }
    }
}
