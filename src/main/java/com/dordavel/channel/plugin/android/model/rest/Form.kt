/*
 * Form data of a message: a list of inputs, each with an optional label.
 */
package com.dordavel.channel.plugin.android.model.rest

data class Form(val inputs: List<FormInput> = emptyList())

data class FormInput(val label: String? = null)
