/*
 * Exception type that carries only a message string.
 */
package app.fitness

class FitnessException(message: String) : Exception(message) {}
