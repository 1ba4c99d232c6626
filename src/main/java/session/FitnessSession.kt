package session

/**
 * A recorded fitness session, named by its activity (e.g. "sleep.deep").
 */
class FitnessSession(val activity: String)
