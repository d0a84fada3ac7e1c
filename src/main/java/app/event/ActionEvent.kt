package app.event

import app.request.DownloadRequest

/** An action from the result dialog: "Download" carries its request, "CopyText" its text. */
data class ActionEvent(
    val action: String,
    val tempName: String?,
    val text: String?,
    val request: DownloadRequest? = null
)
