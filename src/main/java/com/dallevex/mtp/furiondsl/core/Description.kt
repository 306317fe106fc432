package com.dallevex.mtp.furiondsl.core

/**
 * The jobs one prescription declares.
 */
class Description {
    val jobsToDescript: MutableList<Job> = mutableListOf()
}

/**
 * Builds a description: prescription { ns(listOf(Logger)) { ... } }.
 */
fun prescription(block: Description.() -> Unit): Description = Description().apply(block)
