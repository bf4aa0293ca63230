package com.zalnovex.arruler.tapemeasure.model

/** A saved capture in the archive; type 0 is a project row. */
data class ProjectModel(
    val name: String,
    val path: String,
    val date: String,
    val type: Int,
    val dateLong: Long
)
