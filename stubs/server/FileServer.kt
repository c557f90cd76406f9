// Stand-in for the app's backend (test only): the upload endpoint.
//
// A JDK HttpServer on 127.0.0.1 with an ephemeral port. GetUploadURL hands out
// "<base>/files/<id>.<ext>?token=<t>"; a PUT to that URL with the token stores the body, and a GET
// of "<base>/files/<id>.<ext>" serves it back with the content type it was stored with. Results the
// stand-in makes itself (generated portraits, face crops) go into the same store. The consent
// documents are served under "<base>/legal/<name>".
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class StoredFile(val owner: String, val contentType: String, val bytes: ByteArray)

class FileServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val files = ConcurrentHashMap<String, StoredFile>()
    /** Upload slots handed out by GetUploadURL and not used yet: file name to token, owner, type. */
    private val slots = ConcurrentHashMap<String, Triple<String, String, String>>()

    val base: String = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/files/") { exchange -> exchange.use { serveFile(it) } }
        server.createContext("/legal/") { exchange ->
            exchange.use {
                val name = it.requestURI.path.removePrefix("/legal/")
                val body = "<html><body><h1>$name</h1><p>Version ${it.requestURI.query ?: ""}</p></body></html>"
                send(it, 200, "text/html; charset=utf-8", body.toByteArray())
            }
        }
        server.start()
    }

    /** A one-time upload URL for [owner]; [extension] and [contentType] follow the media kind. */
    fun newUploadUrl(owner: String, extension: String, contentType: String): String {
        val name = "${UUID.randomUUID()}.$extension"
        val token = UUID.randomUUID().toString().replace("-", "")
        slots[name] = Triple(token, owner, contentType)
        return "$base/files/$name?token=$token"
    }

    /** Stores bytes the stand-in made itself and returns the URL they are served at. */
    fun put(owner: String, extension: String, contentType: String, bytes: ByteArray): String {
        val name = "${UUID.randomUUID()}.$extension"
        files[name] = StoredFile(owner, contentType, bytes)
        return "$base/files/$name"
    }

    /** The stored file behind a URL of this server, or null for any other URL. */
    fun get(url: String): StoredFile? {
        val path = url.substringBefore('?')
        if (!path.startsWith("$base/files/")) return null
        return files[path.removePrefix("$base/files/")]
    }

    fun remove(url: String) {
        files.remove(url.substringBefore('?').removePrefix("$base/files/"))
    }

    /** Removes every file stored for [owner]; returns how many. */
    fun removeOwnedBy(owner: String): Int {
        val names = files.filterValues { it.owner == owner }.keys
        names.forEach { files.remove(it) }
        slots.entries.removeIf { it.value.second == owner }
        return names.size
    }

    private fun serveFile(exchange: HttpExchange) {
        val name = exchange.requestURI.path.removePrefix("/files/")
        when (exchange.requestMethod) {
            "PUT" -> {
                val token = exchange.requestURI.query.orEmpty().split('&')
                    .firstOrNull { it.startsWith("token=") }?.removePrefix("token=")
                val slot = slots[name]
                if (slot == null || slot.first != token) {
                    send(exchange, 403, "text/plain", "no upload slot for $name".toByteArray())
                    return
                }
                val bytes = exchange.requestBody.readBytes()
                val type = exchange.requestHeaders.getFirst("Content-Type") ?: slot.third
                files[name] = StoredFile(slot.second, type, bytes)
                slots.remove(name)
                send(exchange, 200, "text/plain", ByteArray(0))
            }
            "GET" -> {
                val file = files[name]
                if (file == null) send(exchange, 404, "text/plain", "not found".toByteArray())
                else send(exchange, 200, file.contentType, file.bytes)
            }
            else -> send(exchange, 405, "text/plain", ByteArray(0))
        }
    }

    private fun send(exchange: HttpExchange, status: Int, contentType: String, body: ByteArray) {
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) exchange.responseBody.use { it.write(body) }
    }

    override fun close() = server.stop(0)
}
