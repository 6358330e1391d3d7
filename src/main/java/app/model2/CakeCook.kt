package app.model2

import aa.c_2

/**
 * status defaults to 1 while type defaults to 0; strings may be null.
 */
data class CakeCook(
    @c_2("name")
    val name: String? = null,

    @c_2("version")
    val version: String? = null,

    @c_2("type")
    val type: Int = 0,

    @c_2("status")
    val status: Int = 1,

    @c_2("file_type")
    val fileType: String? = null,

    @c_2("file_url")
    val fileUrl: FileUrl? = null
)
