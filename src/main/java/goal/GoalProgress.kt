package goal

/** How far a goal is saved, as a fraction of its target: 0.456 is 45.6 percent. */
class GoalProgress(private val goal: Goal) {
    /**
     * A zero targetAmount gives Infinity, or NaN when amount is zero too.
     */
    fun rate(): Double = goal.amount / goal.targetAmount
}
