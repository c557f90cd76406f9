/*
 * Rebuilds app models and FIDO-related objects from an Android Parcel, with one creator class
 * covering thirty branches selected by an integer type code. createFromParcel switches on that
 * code. Codes 0–8 read fields in a fixed order with plain Parcel calls or other CREATORs. Codes 9,
 * 22, 24, 25 and 28 read one string and convert it with fromString. The remaining codes walk
 * numbered fields until the position reaches the value q_2.l0 returns, fill locals, then call the
 * constructor. newArray uses the same codes to build a typed array, and any code outside 0–28
 * falls to the ListExtension branch in both methods, so the two switches must stay aligned.
 */
package app.core.models

import activity.result.ActivityResult
import activity.result.IntentSenderRequest
import android.content.Intent
import android.content.IntentSender
import android.graphics.RectF
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.fido.common.Transport
import com.google.android.gms.fido.fido2.api.common.Attachment
import com.google.android.gms.fido.fido2.api.common.TokenBinding
import com.google.android.gms.fido.fido2.api.common.zzax
import com.google.common.util.concurrent.q_2
import fido.AttachmentType
import fido.AttestationConveyance
import fido.AuthenticatorResponse
import fido.AuthenticatorSelection
import fido.BooleanExtension
import fido.BooleanExtension2
import fido.BooleanField
import fido.BooleanPayload
import fido.ByteArrayListExtension
import fido.ClientDataPayload
import fido.CredentialPayload
import fido.CredentialSource
import fido.ExtensionsPayload
import fido.IntegerPayload
import fido.ListExtension
import fido.LongExtension
import fido.PageMetadata
import fido.ProtocolCredType
import fido.PublicKeyCredentialType
import fido.PublicKeyParameters
import fido.RelyingParty
import fido.ResidentKeyRequirement
import fido.ReshootViewModel
import fido.StringExtension
import fido.StringTriplePayload
import fido.TokenBindingStatus
import fido.TransportPayload
import fido.UserEntity
import user.model.ErrorReason

/**
 * The type code is fixed at construction, so each instance decodes one kind of object, and that
 * same code drives both createFromParcel and newArray. For example, ParcelableCreator(19) yields
 * IntegerPayload objects and IntegerPayload arrays.
 */
class ParcelableCreator(val type: Int) : Parcelable.Creator<Any> {

    /**
     * Reads from the parcel's current position and moves past the object, so a caller reading
     * several objects in a row relies on each branch consuming exactly what the writer produced.
     * The result is typed Any, so callers cast it, and a branch that throws leaves the position
     * partway through the object.
     */
    override fun createFromParcel(parcel: Parcel): Any {
        when (type) {
            0 -> { // Veltenix
                // These fields carry no tags and are read in a fixed order, so the writer must
                // emit id, sessionId, badPhotoUrl, the size, the result count and the rest in
                // exactly this sequence. Swapping any two would shift every later read.
                val id = parcel.readString()
                val sessionId = parcel.readString()
                val badPhotoUrl = parcel.readString()
                val uploadResolution = parcel.readSize()
                // The count written before the list says how many entries follow. A count of 0
                // gives an empty list and reads nothing more for it, and the count also sets the
                // ArrayList's initial capacity.
                val resultsCount = parcel.readInt()
                val latestResults = ArrayList<Parcelable?>(resultsCount).apply {
                    for (i in 0 until resultsCount) {
                        // Entries may be null, and the Veltenix class loader is passed so that
                        // classes named in the parcel can be loaded.
                        val value = parcel.readParcelable<Parcelable>(Veltenix::class.java.classLoader)
                        add(value)
                    }
                }
                // The state is stored by name. The !! throws if the written string was null, and
                // the name must be one that VeltenixState.valueOf accepts.
                val processingState = VeltenixState.valueOf(parcel.readString()!!)
                // Lifetime is read through its CREATOR directly, with no class name or null marker
                // before it, so the writer must write its fields inline rather than through
                // writeParcelable.
                val processingTime = Lifetime.CREATOR.createFromParcel(parcel)
                // The bounding box can come back null, since readParcelable returns null for a
                // null entry.
                val faceBoundingBox = parcel.readParcelable<RectF>(Veltenix::class.java.classLoader)
                return Veltenix(id, sessionId, badPhotoUrl, uploadResolution, latestResults, processingState, processingTime, faceBoundingBox)
            }
            1 -> { // Content
                // Each URL is followed by its size, so the writer must interleave URL and size in
                // the same way for both the result and the thumbnail.
                val resultPhotoUrl = parcel.readString()
                val resultResolution = parcel.readSize()
                val resultThumbnailUrl = parcel.readString()
                val resultThumbnailResolution = parcel.readSize()
                return Content(resultPhotoUrl, resultResolution, resultThumbnailUrl, resultThumbnailResolution)
            }
            2 -> { // Error
                // The analytics text may be null, but the error type string must be present or the
                // !! throws, and its name selects the ErrorType value.
                val analytics = parcel.readString()
                val errorType = ErrorType.valueOf(parcel.readString()!!)
                return Error(analytics, errorType)
            }
            3 -> { // EmptyPayload
                // The int is read only to step past what the writer put here, and its value is
                // ignored. EmptyPayload is returned as one shared value rather than built per
                // call.
                parcel.readInt()
                return EmptyPayload
            }
            4 -> { // Processing
                // The session id is a long, so the writer must use writeLong. Reading an int here
                // instead would leave every later read four bytes off.
                val sessionId = parcel.readLong()
                return Processing(sessionId)
            }
            5 -> { // UploadedPhotoInfo
                val uploadedPhotoUrl = parcel.readString()
                // The file Uri may be null, and it sits between the URL and the size in the
                // written order.
                val fileUri = parcel.readParcelable<Uri>(UploadedPhotoInfo::class.java.classLoader)
                val resolution = parcel.readSize()
                return UploadedPhotoInfo(uploadedPhotoUrl, fileUri, resolution)
            }
            6 -> { // ActivityResult
                // The result code comes first, then an int flag. Any nonzero flag, such as 1,
                // means an Intent follows and is read through Intent.CREATOR, while 0 gives null
                // and reads nothing more.
                val resultCode: Int = parcel.readInt()
                val data: Intent? = if (parcel.readInt() != 0) Intent.CREATOR.createFromParcel(parcel) else null
                // The constructor takes data before resultCode, the reverse of the read order.
                return ActivityResult(data, resultCode)
            }
            7 -> { // IntentSenderRequest
                // The IntentSender must be present or the !! throws, while the fill-in Intent
                // after it may be null. The two flag ints then follow, mask first and values
                // second.
                val intentSender = parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!
                val fillInIntent = parcel.readParcelable<Intent>(Intent::class.java.classLoader)
                val flagsMask = parcel.readInt()
                val flagsValues = parcel.readInt()
                return IntentSenderRequest(intentSender, fillInIntent, flagsMask, flagsValues)
            }
            8 -> { // ErrorReason
                // The value is chosen by name, and a null string throws through the !!.
                val errorReason = ErrorReason.valueOf(parcel.readString()!!)
                return errorReason
            }
            9 -> { // AttachmentType
                // The attachment kind is stored in its string form, and value may be null; it is
                // passed to fromString unchanged.
                val value = parcel.readString()
                try {
                    val attachmentType: AttachmentType = AttachmentType.fromString(value)
                    return attachmentType
                } catch (e: Attachment.UnsupportedAttachmentException) {
                    // The unsupported-value exception is wrapped in a RuntimeException, so an
                    // unknown string reaches the caller as an unchecked failure with the original
                    // as its cause.
                    throw RuntimeException(e)
                }
            }
            10 -> { // BooleanExtension
                // Starts as false, so when field 1 never appears the extension is built with
                // false.
                var value2 = false

                // Read SafeParceled data
                val endPos = q_2.l0(parcel)
                // The loop runs until dataPosition reaches endPos, the value q_2.l0 returned. Each
                // pass reads one int header and branches on it.
                while (parcel.dataPosition() < endPos) {
                    val position = parcel.readInt()
                    // toChar keeps only the low 16 bits of the header int, so only those bits are
                    // compared. A header of 65537 (0x00010001) gives char 1 and matches field 1,
                    // just as a plain 1 does.
                    when (position.toChar()) {
                        1.toChar() -> {
                            // If field 1 appears twice, the later value overwrites the earlier
                            // one.
                            value2 = q_2.V(position, parcel)
                        }
                        else -> {
                            // Any header whose low 16 bits are not 1 goes to q_2.k0 with the
                            // parcel, and the loop then reads the next header from wherever the
                            // position now stands.
                            q_2.k0(position, parcel)
                        }
                    }
                }
                // Once the loop stops, q_2.F receives the same endPos.
                q_2.F(endPos, parcel)

                return BooleanExtension(value2)
            }
            11 -> { // LongExtension
                // Defaults to 0 when field 1 never appears.
                var value3: Long = 0

                // Read SafeParceled data
                val endPos = q_2.l0(parcel)
                while (parcel.dataPosition() < endPos) {
                    val position = parcel.readInt()
                    when (position.toChar()) {
                        1.toChar() -> {
                            // Field 1 holds a long here, read with q_2.c0 rather than the boolean
                            // reader used by the neighbouring branches.
                            value3 = q_2.c0(position, parcel)
                        }
                        else -> {
                            q_2.k0(position, parcel)
                        }
                    }
                }
                q_2.F(endPos, parcel)

                return LongExtension(value3)
            }
            12 -> { // BooleanExtension2
                // Same layout as BooleanExtension, one boolean in field 1 that is false when
                // absent, but the result is a BooleanExtension2.
                var value4 = false

                // Read SafeParceled data
                val endPos = q_2.l0(parcel)
                while (parcel.dataPosition() < endPos) {
                    val position = parcel.readInt()
                    when (position.toChar()) {
                        1.toChar() -> {
                            value4 = q_2.V(position, parcel)
                        }
                        else -> {
                            q_2.k0(position, parcel)
                        }
                    }
                }
                q_2.F(endPos, parcel)

                return BooleanExtension2(value4)
            }
            13 -> { // BooleanField
                // Again a single boolean in field 1 that defaults to false, this time wrapped in
                // BooleanField.
                var value5 = false

                // Read SafeParceled data
                val endPos = q_2.l0(parcel)
                while (parcel.dataPosition() < endPos) {
                    val position = parcel.readInt()
                    when (position.toChar()) {
                        1.toChar() -> {
                            value5 = q_2.V(position, parcel)
                        }
                        else -> {
                            q_2.k0(position, parcel)
                        }
                    }
                }
                q_2.F(endPos, parcel)

                return BooleanField(value5)
            }
            14 -> { // StringExtension
                // Stays null unless field 1 appears, so StringExtension may be built with null
                // text.
                var value6: String? = null

                // Read SafeParceled data
                val endPos = q_2.l0(parcel)
                // Same bounded loop as the boolean branches, with field 1 read as text through
                // q_2.B.
                while (parcel.dataPosition() < endPos) {
                    val position = parcel.readInt()
                    when (position.toChar()) {
                        1.toChar() -> {
                            value6 = q_2.B(position, parcel)
                        }
                        else -> {
                            q_2.k0(position, parcel)
                        }
                    }
                }
                q_2.F(endPos, parcel)

                return StringExtension(value6)
            }
            15 -> { // ByteArrayListExtension
                // Stays null when field 1 is missing. Each field 1 that does appear replaces
                // whatever array an earlier one produced.
                var value7: Array<ByteArray?>? = null

                // Read SafeParceled data
                val endPos = q_2.l0(parcel)
                while (parcel.dataPosition() < endPos) {
                    val position = parcel.readInt()

                    // As in the other branches, only the low 16 bits are compared. Headers for
                    // other fields go to q_2.k0, and the loop moves on to the next header.
                    if (position.toChar() != 1.toChar()) {
                        q_2.k0(position, parcel)
                        continue
                    }

                    // readSize is the length q_2.e0 returns for this field, and startPos marks
                    // where its body begins. Together they fix where the next header starts.
                    val readSize = q_2.e0(position, parcel)
                    val startPos = parcel.dataPosition()
                    // With readSize 0 no element count is read and the position is left at
                    // startPos.
                    if (readSize == 0) {
                        // An empty field clears the array read so far
                        value7 = null
                        continue
                    }
                    // The first int in the body is the element count, and a count of 2 gives a
                    // two-slot array filled by two createByteArray calls.
                    val size = parcel.readInt() // Get length of following array
                    value7 = arrayOfNulls(size) // Create new array
                    // createByteArray returns null for an element written as null. However many
                    // bytes the arrays consume, the position is then reset to startPos plus
                    // readSize, so with startPos 100 and readSize 40 the next header is read at
                    // 140.
                    for (i in 0 until size) {
                        value7[i] = parcel.createByteArray()
                    }

                    // Skip to the end of the field
                    parcel.setDataPosition(startPos + readSize)
                }
                q_2.F(endPos, parcel)

                return ByteArrayListExtension(value7)
            }
            16 -> { // AuthenticatorResponse
                // Every local stays null unless its field number appears, so AuthenticatorResponse
                // receives null for each absent field among its eleven arguments.
                var parseReadStartValue: StringTriplePayload? = null
                var parseNotifyStartValue: CredentialPayload? = null
                var rawId: ByteArray? = null
                var parseReadCompleteValue: ArrayList<IntegerPayload>? = null
                var parseNotifyCompleteValue: Double? = null
                var transports: ArrayList<TransportPayload>? = null
                var extensions: CredentialSource? = null
                var parseStopValue: Int? = null
                var piiPowerUserNot: PageMetadata? = null
                var rpId: String? = null
                var appId: AttestationConveyance? = null

                // Read SafeParceled data
                val endPos = q_2.l0(parcel)
                while (parcel.dataPosition() < endPos) {
                    val position = parcel.readInt()
                    // Field numbers 2 through 12 are recognised here, and field 1 falls to the
                    // else branch with any unknown number. Nested objects are read by passing
                    // their CREATOR to q_2.A, and lists of them by passing it to q_2.E.
                    when (position.toChar()) {
                        2.toChar() -> { // StringTriplePayload
                            parseReadStartValue = q_2.A(parcel, position, StringTriplePayload.CREATOR)
                        }
                        3.toChar() -> { // CredentialPayload
                            parseNotifyStartValue = q_2.A(parcel, position, CredentialPayload.CREATOR)
                        }
                        4.toChar() -> {
                            rawId = q_2.y(position, parcel)
                        }
                        5.toChar() -> {
                            parseReadCompleteValue = q_2.E(parcel, position, IntegerPayload.CREATOR)
                        }
                        6.toChar() -> {
                            parseNotifyCompleteValue = q_2.X(position, parcel)
                        }
                        7.toChar() -> {
                            transports = q_2.E(parcel, position, TransportPayload.CREATOR)
                        }
                        8.toChar() -> { // CredentialSource
                            extensions = q_2.A(parcel, position, CredentialSource.CREATOR)
                        }
                        9.toChar() -> {
                            parseStopValue = q_2.b0(position, parcel)
                        }
                        10.toChar() -> { // PageMetadata
                            piiPowerUserNot = q_2.A(parcel, position, PageMetadata.CREATOR)
                        }
                        11.toChar() -> {
                            rpId = q_2.B(position, parcel)
                        }
                        12.toChar() -> { // AttestationConveyance
                            appId = q_2.A(parcel, position, AttestationConveyance.CREATOR)
                        }
                        else -> {
                            q_2.k0(position, parcel)
                        }
                    }
                }
                q_2.F(endPos, parcel)

                // Arguments follow field order 2 to 12, so a new field needs both a when branch
                // and an argument at the matching position.
                val authenticatorResponse = AuthenticatorResponse(
                    parseReadStartValue,
                    parseNotifyStartValue,
                    rawId,
                    parseReadCompleteValue,
                    parseNotifyCompleteValue,
                    transports,
                    extensions,
                    parseStopValue,
                    piiPowerUserNot,
                    rpId,
                    appId
                )
                return authenticatorResponse
            }
            17 -> { // ClientDataPayload
                // Fields 1 to 8 map one to one onto these eight locals, and an absent field leaves
                // its local null.
                var evaluateParseValue: String? = null
                var externalParseValue: String? = null
                var buildValue: ByteArray? = null
                var executeIfExistsValue: UserEntity? = null
                var computeValue: RelyingParty? = null
                var playStoreVersion: PublicKeyParameters? = null
                var data: AuthenticatorSelection? = null
                var apiVersionName: String? = null

                // Read SafeParceled data
                val endPos = q_2.l0(parcel)
                while (parcel.dataPosition() < endPos) {
                    val position = parcel.readInt()
                    when (position.toChar()) {
                        1.toChar() -> {
                            evaluateParseValue = q_2.B(position, parcel)
                        }
                        2.toChar() -> {
                            externalParseValue = q_2.B(position, parcel)
                        }
                        3.toChar() -> {
                            buildValue = q_2.y(position, parcel)
                        }
                        4.toChar() -> { // UserEntity
                            executeIfExistsValue = q_2.A(parcel, position, UserEntity.CREATOR)
                        }
                        5.toChar() -> { // RelyingParty
                            computeValue = q_2.A(parcel, position, RelyingParty.CREATOR)
                        }
                        6.toChar() -> { // PublicKeyParameters
                            playStoreVersion = q_2.A(parcel, position, PublicKeyParameters.CREATOR)
                        }
                        7.toChar() -> { // AuthenticatorSelection
                            data = q_2.A(parcel, position, AuthenticatorSelection.CREATOR)
                        }
                        8.toChar() -> {
                            apiVersionName = q_2.B(position, parcel)
                        }
                        else -> {
                            q_2.k0(position, parcel)
                        }
                    }
                }
                q_2.F(endPos, parcel)

                // Constructor arguments follow field numbers 1 to 8 in order.
                val clientDataPayload = ClientDataPayload(
                    evaluateParseValue,
                    externalParseValue,
                    buildValue,
                    executeIfExistsValue,
                    computeValue,
                    playStoreVersion,
                    data,
                    apiVersionName
                )
                return clientDataPayload
            }
            18 -> { // TransportPayload
                // Only fields 2, 3 and 4 are read here. A field 1 header falls to the else branch
                // like any unknown number.
                var codeValue: String? = null
                var channelsContainValue: ByteArray? = null
                var version: ArrayList<Transport>? = null

                // Read SafeParceled data
                val endPos = q_2.l0(parcel)
                while (parcel.dataPosition() < endPos) {
                    val position = parcel.readInt()
                    when (position.toChar()) {
                        2.toChar() -> {
                            codeValue = q_2.B(position, parcel)
                        }
                        3.toChar() -> {
                            channelsContainValue = q_2.y(position, parcel)
                        }
                        4.toChar() -> { // Transport
                            // Field 4 is a list whose elements are built with the FIDO library's
                            // Transport CREATOR.
                            version = q_2.E(parcel, position, Transport.CREATOR)
                        }
                        else -> {
                            q_2.k0(position, parcel)
                        }
                    }
                }
                q_2.F(endPos, parcel)

                val transportPayload = TransportPayload(
                    codeValue,
                    channelsContainValue,
                    version
                )
                return transportPayload
            }
            19 -> { // IntegerPayload
                // Field 2 is optional text, but field 3 is required.
                var codeValue: String? = null
                var channelsContainValue: Int? = null

                // Read SafeParceled data
                val endPos = q_2.l0(parcel)
                while (parcel.dataPosition() < endPos) {
                    val position = parcel.readInt()
                    when (position.toChar()) {
                        2.toChar() -> {
                            codeValue = q_2.B(position, parcel)
                        }
                        3.toChar() -> {
                            channelsContainValue = q_2.b0(position, parcel)
                        }
                        else -> {
                            q_2.k0(position, parcel)
                        }
                    }
                }
                q_2.F(endPos, parcel)

                // The !! throws a NullPointerException when field 3 never appeared, so a parcel
                // without it cannot become an IntegerPayload.
                val integerPayload = IntegerPayload(
                    codeValue,
                    channelsContainValue!!
                )
                return integerPayload
            }
            20 -> { // ExtensionsPayload
                // Nine optional fields numbered 2 to 10. Field 6 is an int read through q_2.b0,
                // field 10 is a long read through q_2.d0, and field 3 is a double.
                var codeValue: ByteArray? = null
                var channelsContainValue: Double? = null
                var equalsValue: String? = null
                var containsValue: ArrayList<TransportPayload>? = null
                var entryToString: Int? = null
                var piiPowerUserNot: PageMetadata? = null
                var consoleToStartStorePremissionsValue: String? = null
                var consoleToStartStoreValue: AttestationConveyance? = null
                var consoleToStartAccountNameValue: Long? = null

                // Read SafeParceled data
                val endPos = q_2.l0(parcel)
                while (parcel.dataPosition() < endPos) {
                    val position = parcel.readInt()
                    when (position.toChar()) {
                        2.toChar() -> {
                            codeValue = q_2.y(position, parcel)
                        }
                        3.toChar() -> {
                            channelsContainValue = q_2.X(position, parcel)
                        }
                        4.toChar() -> {
                            equalsValue = q_2.B(position, parcel)
                        }
                        5.toChar() -> {
                            // Field 5 is a list of TransportPayload items, the same element type
                            // that AuthenticatorResponse takes in its field 7.
                            containsValue = q_2.E(parcel, position, TransportPayload.CREATOR)
                        }
                        6.toChar() -> {
                            entryToString = q_2.b0(position, parcel)
                        }
                        7.toChar() -> { // PageMetadata
                            piiPowerUserNot = q_2.A(parcel, position, PageMetadata.CREATOR)
                        }
                        8.toChar() -> {
                            consoleToStartStorePremissionsValue = q_2.B(position, parcel)
                        }
                        9.toChar() -> {
                            consoleToStartStoreValue = q_2.A(parcel, position, AttestationConveyance.CREATOR)
                        }
                        10.toChar() -> {
                            consoleToStartAccountNameValue = q_2.d0(position, parcel)
                        }
                        else -> {
                            q_2.k0(position, parcel)
                        }
                    }
                }
                q_2.F(endPos, parcel)

                // Arguments follow field order 2 to 10, and any field missing from the parcel
                // arrives as null.
                val extensionsPayload = ExtensionsPayload(
                    codeValue,
                    channelsContainValue,
                    equalsValue,
                    containsValue,
                    entryToString,
                    piiPowerUserNot,
                    consoleToStartStorePremissionsValue,
                    consoleToStartStoreValue,
                    consoleToStartAccountNameValue
                )
                return extensionsPayload
            }
            21 -> { // StringTriplePayload
                // Three optional strings in fields 2, 3 and 4, each null when absent.
                var codeValue: String? = null
                var channelsContainValue: String? = null
                var version: String? = null

                // Read SafeParceled data
                val endPos = q_2.l0(parcel)
                while (parcel.dataPosition() < endPos) {
                    val position = parcel.readInt()
                    when (position.toChar()) {
                        2.toChar() -> {
                            codeValue = q_2.B(position, parcel)
                        }
                        3.toChar() -> {
                            channelsContainValue = q_2.B(position, parcel)
                        }
                        4.toChar() -> {
                            version = q_2.B(position, parcel)
                        }
                        else -> {
                            q_2.k0(position, parcel)
                        }
                    }
                }
                q_2.F(endPos, parcel)

                val stringTriplePayload = StringTriplePayload(
                    codeValue,
                    channelsContainValue,
                    version
                )
                return stringTriplePayload
            }
            22 -> { // PublicKeyCredentialType
                // The credential type string may be null and goes to fromString as read. An
                // unsupported value is rethrown wrapped in a RuntimeException.
                val value = parcel.readString()
                try {
                    return PublicKeyCredentialType.fromString(value)
                } catch (e: com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialType.UnsupportedPublicKeyCredTypeException) {
                    throw RuntimeException(e)
                }
            }
            23 -> { // CredentialPayload
                // Field 2 is the byte array, but it is passed last to the constructor, after the
                // strings from fields 3, 4 and 5. Keep that reordering if the fields change.
                var channelsContainValue: ByteArray? = null
                var version: String? = null
                var availableVersionValue: String? = null
                var compat: String? = null

                // Read SafeParceled data
                val endPos = q_2.l0(parcel)
                while (parcel.dataPosition() < endPos) {
                    val position = parcel.readInt()
                    when (position.toChar()) {
                        2.toChar() -> {
                            channelsContainValue = q_2.y(position, parcel)
                        }
                        3.toChar() -> {
                            version = q_2.B(position, parcel)
                        }
                        4.toChar() -> {
                            availableVersionValue = q_2.B(position, parcel)
                        }
                        5.toChar() -> {
                            compat = q_2.B(position, parcel)
                        }
                        else -> {
                            q_2.k0(position, parcel)
                        }
                    }
                }
                q_2.F(endPos, parcel)

                val credentialPayload = CredentialPayload(
                    version,
                    availableVersionValue,
                    compat,
                    channelsContainValue
                )
                return credentialPayload
            }
            24 -> { // ResidentKeyRequirement
                val value = parcel.readString()
                try {
                    // A null string is replaced with an empty string before the lookup, unlike the
                    // other fromString branches, which pass null through unchanged.
                    return ResidentKeyRequirement.fromString(value ?: "")
                } catch (e: com.google.android.gms.fido.fido2.api.common.ResidentKeyRequirement.UnsupportedResidentKeyRequirementException) {
                    throw RuntimeException(e)
                }
            }
            25 -> { // TokenBindingStatus
                // An unsupported status string is rethrown as a RuntimeException carrying the
                // original as its cause.
                val value = parcel.readString()
                try {
                    return TokenBindingStatus.fromString(value)
                } catch (e: TokenBinding.UnsupportedTokenBindingStatusException) {
                    throw java.lang.RuntimeException(e)
                }
            }
            26 -> { // PageMetadata
                // Two optional strings in fields 2 and 3. The same class appears nested in
                // AuthenticatorResponse field 10 and ExtensionsPayload field 7.
                var codeValue: String? = null
                var channelsContainValue: String? = null

                // Read SafeParceled data
                val endPos = q_2.l0(parcel)
                while (parcel.dataPosition() < endPos) {
                    val position = parcel.readInt()
                    when (position.toChar()) {
                        2.toChar() -> {
                            codeValue = q_2.B(position, parcel)
                        }
                        3.toChar() -> {
                            channelsContainValue = q_2.B(position, parcel)
                        }
                        else -> {
                            q_2.k0(position, parcel)
                        }
                    }
                }
                q_2.F(endPos, parcel)

                val pageMetadata = PageMetadata(
                    codeValue,
                    channelsContainValue
                )
                return pageMetadata
            }
            27 -> { // BooleanPayload
                // A single boolean in field 1 that defaults to false, as in codes 10, 12 and 13.
                var value8 = false

                // Read SafeParceled data
                val endPos = q_2.l0(parcel)
                while (parcel.dataPosition() < endPos) {
                    val position = parcel.readInt()
                    when (position.toChar()) {
                        1.toChar() -> {
                            value8 = q_2.V(position, parcel)
                        }
                        else -> {
                            q_2.k0(position, parcel)
                        }
                    }
                }
                q_2.F(endPos, parcel)

                val booleanPayload = BooleanPayload(value8)
                return booleanPayload
            }
            28 -> { // ProtocolCredType
                // The string goes to ProtocolCredType.fromString. The exception caught here is
                // zzax, which is wrapped in a RuntimeException.
                val value = parcel.readString()
                try {
                    return ProtocolCredType.fromString(value)
                } catch (e: zzax) {
                    throw java.lang.RuntimeException(e)
                }
            }
            else -> { // ListExtension
                // Reached for every type value other than 0–28, negatives included. Field 1 holds
                // a list built with the ReshootViewModel CREATOR, and it stays null when absent.
                var value9: ArrayList<ReshootViewModel>? = null

                // Read SafeParceled data
                val endPos = q_2.l0(parcel)
                while (parcel.dataPosition() < endPos) {
                    val position = parcel.readInt()
                    when (position.toChar()) {
                        1.toChar() -> {
                            value9 = q_2.E(parcel, position, ReshootViewModel.CREATOR)
                        }
                        else -> {
                            q_2.k0(position, parcel)
                        }
                    }
                }
                q_2.F(endPos, parcel)

                val listExtension = ListExtension(value9)
                return listExtension
            }
        }
    }

    /**
     * Returns an array of nulls sized for the same code, and a size of 0 gives an empty array.
     * Codes without a branch fall to ListExtension here too, so a new code must be added to both
     * switches.
     */
    override fun newArray(size: Int): Array<out Any?> {
        when (type) {
            // Each element type matches the class returned by the same code's createFromParcel
            // branch, so decoded objects can be stored into the array without an
            // ArrayStoreException.
            0 -> return arrayOfNulls<Veltenix>(size)
            1 -> return arrayOfNulls<Content>(size)
            2 -> return arrayOfNulls<Error>(size)
            3 -> return arrayOfNulls<EmptyPayload>(size)
            4 -> return arrayOfNulls<Processing>(size)
            5 -> return arrayOfNulls<UploadedPhotoInfo>(size)
            6 -> return arrayOfNulls<ActivityResult>(size)
            7 -> return arrayOfNulls<IntentSenderRequest>(size)
            8 -> return arrayOfNulls<ErrorReason>(size)
            9 -> return arrayOfNulls<AttachmentType>(size)
            10 -> return arrayOfNulls<BooleanExtension>(size)
            11 -> return arrayOfNulls<LongExtension>(size)
            12 -> return arrayOfNulls<BooleanExtension2>(size)
            13 -> return arrayOfNulls<BooleanField>(size)
            14 -> return arrayOfNulls<StringExtension>(size)
            15 -> return arrayOfNulls<ByteArrayListExtension>(size)
            16 -> return arrayOfNulls<AuthenticatorResponse>(size)
            17 -> return arrayOfNulls<ClientDataPayload>(size)
            18 -> return arrayOfNulls<TransportPayload>(size)
            19 -> return arrayOfNulls<IntegerPayload>(size)
            20 -> return arrayOfNulls<ExtensionsPayload>(size)
            21 -> return arrayOfNulls<StringTriplePayload>(size)
            22 -> return arrayOfNulls<PublicKeyCredentialType>(size)
            23 -> return arrayOfNulls<CredentialPayload>(size)
            24 -> return arrayOfNulls<ResidentKeyRequirement>(size)
            25 -> return arrayOfNulls<TokenBindingStatus>(size)
            26 -> return arrayOfNulls<PageMetadata>(size)
            27 -> return arrayOfNulls<BooleanPayload>(size)
            28 -> return arrayOfNulls<ProtocolCredType>(size)
            else -> return arrayOfNulls<ListExtension>(size)
        }
    }
}
