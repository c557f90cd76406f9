package app.upload

import java.util.UUID

/** Groups the uploads made together; each new session gets its own random id. */
class UploadSession(val id: String = UUID.randomUUID().toString())
