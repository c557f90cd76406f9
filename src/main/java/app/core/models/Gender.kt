/*
 * Plain enum of three gender values for the app's models.
 */
package app.core.models

enum class Gender { MALE, FEMALE, OTHER }
