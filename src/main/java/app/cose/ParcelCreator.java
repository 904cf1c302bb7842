/*
 * Decodes Android Parcel data into one of thirty record types, chosen by the integer code each
 * instance is built with. Codes 0, 2, 3, 6, 8, 21 and 25 read a single string or int and hand it
 * to a static parse or lookup method, and code 27 hands the parcel to the Attachment constructor.
 * Every other code reads a framed record: Icons.readHeader yields an end offset, tagged fields are
 * read in a loop until the parcel position reaches it, and Icons.finishHeader closes the frame.
 * Several branches read child objects through the CREATOR of types that other branches build.
 * newArray switches on the same code, so array element types match the object createFromParcel
 * returns for that code.
 */
package app.cose;

import app.capture.DispatchAdapter;
import app.ui.premium.CoroutineErrors;
import mh.Icons;
import x5.Attachment;
import x9.Alarm;
import x9.Message;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Uses the raw Parcelable.Creator type, so createFromParcel returns Object and newArray returns
 * Object[]; the concrete class depends on type alone.
 */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction and read by both methods; 0 to 28 are named cases, and any other
     * value, negative ones included, falls to the Alarm branch.
     */
    public final int type;

    /**
     * No range check is made here, so an out-of-range code is accepted and later decodes as an
     * Alarm.
     */
    public ParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Reads one object for the configured code from the parcel's current position. In framed
     * branches, fields absent from the parcel keep their initial null, zero or false, and field
     * numbers a branch does not list go to Icons.skipUnknownField, so a parcel carrying extra
     * field numbers still decodes.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0: {
                // Single-string form: the result stays null unless Token.parse succeeds, and a
                // TokenParseException is handed to CoroutineErrors.failWithCause; null comes back
                // only if that call returns normally.
                String token = parcel.readString();
                Token value = null;
                try {
                    value = Token.parse(token);
                } catch (TokenParseException e) {
                    CoroutineErrors.failWithCause(e);
                }
                return value;
            }
            case 1: {
                // The loop compares dataPosition against the returned offset, so each field reader
                // has to consume exactly its own field, or the loop stops early or reads past the
                // record.
                int end = Icons.readHeader(parcel);
                byte[] credential = null;
                String codec = null;
                String method = null;
                String slot = null;
                while (parcel.dataPosition() < end) {
                    // Only the low 16 bits of this header int select the field, through the char
                    // cast below (0x00080002 selects field 2), while the whole int is passed on to
                    // the field reader.
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 2:
                            credential = Icons.readByteArrayField(field, parcel);
                            break;
                        case 3:
                            codec = Icons.readStringField(field, parcel);
                            break;
                        case 4:
                            method = Icons.readStringField(field, parcel);
                            break;
                        case 5:
                            slot = Icons.readStringField(field, parcel);
                            break;
                        default:
                            // Field numbers other than 2 to 5, field 1 included, are skipped here.
                            Icons.skipUnknownField(field, parcel);
                    }
                }
                // Called once, after the loop, with the same end offset readHeader returned.
                Icons.finishHeader(end, parcel);
                // Any of the four fields missing from the parcel is passed as null.
                return new Credentials(credential, codec, method, slot);
            }
            case 2: {
                // Null from readString is replaced with an empty string, so Identifier.parse never
                // receives null, unlike the Token and Address branches, which pass the string on
                // as read.
                String identityKey = parcel.readString();
                Identifier value = null;
                try {
                    value = Identifier.parse(identityKey != null ? identityKey : "");
                } catch (IdentifierException e) {
                    CoroutineErrors.failWithCause(e);
                }
                return value;
            }
            // Same single-string pattern as code 0, using Address.parse and AddressException.
            case 3: {
                String address = parcel.readString();
                Address value = null;
                try {
                    value = Address.parse(address);
                } catch (AddressException e) {
                    CoroutineErrors.failWithCause(e);
                }
                return value;
            }
            case 4: {
                // Two optional string fields, 2 and 3; a field that is not present leaves its side
                // null.
                int end = Icons.readHeader(parcel);
                String left = null;
                String right = null;
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 2:
                            left = Icons.readStringField(field, parcel);
                            break;
                        case 3:
                            right = Icons.readStringField(field, parcel);
                            break;
                        default:
                            Icons.skipUnknownField(field, parcel);
                    }
                }
                Icons.finishHeader(end, parcel);
                return new StringPair(left, right);
            }
            case 5: {
                // Field 1 holds the boolean; without it the FlagValue is built with false.
                int end = Icons.readHeader(parcel);
                boolean enabled = false;
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            enabled = Icons.readBooleanField(field, parcel);
                            break;
                        default:
                            Icons.skipUnknownField(field, parcel);
                    }
                }
                Icons.finishHeader(end, parcel);
                return new FlagValue(enabled);
            }
            case 6: {
                String versionTag = parcel.readString();
                VersionTag value = null;
                try {
                    // Failures arrive as ParcelDataException and go to the same CoroutineErrors
                    // handler as the other string branches.
                    value = VersionTag.parse(versionTag);
                } catch (ParcelDataException e) {
                    CoroutineErrors.failWithCause(e);
                }
                return value;
            }
            case 7: {
                int end = Icons.readHeader(parcel);
                ArrayList items = null;
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            // Elements are decoded with VersionTriple.CREATOR, the type code 9
                            // builds; items stays null, not an empty list, when field 1 is absent.
                            items = Icons.readArrayListField(parcel, field, VersionTriple.CREATOR);
                            break;
                        default:
                            Icons.skipUnknownField(field, parcel);
                    }
                }
                Icons.finishHeader(end, parcel);
                return new ItemList(items);
            }
            case 8: {
                String textValue = parcel.readString();
                Tag value = null;
                try {
                    value = Tag.parse(textValue);
                } catch (TagException e) {
                    CoroutineErrors.failWithCause(e);
                }
                return value;
            }
            case 9: {
                int end = Icons.readHeader(parcel);
                int major = 0;
                short fixLevel;
                short minor = 0;
                fixLevel = 0;
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            // Major goes through readIntField, while minor and fix level below are
                            // read as raw ints after an explicit 4-byte size check.
                            major = Icons.readIntField(field, parcel);
                            break;
                        case 2:
                            // assertFixedSize checks the field against a size of 4 before readInt
                            // consumes four bytes.
                            Icons.assertFixedSize(parcel, field, 4);
                            // Narrowing keeps the low 16 bits: a stored 70000 becomes 4464 (70000
                            // minus 65536), and 40000 becomes -25536.
                            minor = (short) parcel.readInt();
                            break;
                        case 3:
                            Icons.assertFixedSize(parcel, field, 4);
                            fixLevel = (short) parcel.readInt();
                            break;
                        default:
                            Icons.skipUnknownField(field, parcel);
                    }
                }
                Icons.finishHeader(end, parcel);
                // Arguments follow field numbers 1, 2, 3; fields missing from the parcel stay 0.
                return new VersionTriple(major, minor, fixLevel);
            }
            case 10: {
                int end = Icons.readHeader(parcel);
                ItemList items = null;
                DataPair meta = null;
                Toggle switchValue = null;
                SignedPayload signed = null;
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            // ItemList, DataPair, Toggle and SignedPayload are also the types
                            // codes 7, 13, 12 and 14 produce, each read here through its own
                            // CREATOR.
                            items = (ItemList) Icons.readParcelableField(parcel, field, ItemList.CREATOR);
                            break;
                        case 2:
                            meta = (DataPair) Icons.readParcelableField(parcel, field, DataPair.CREATOR);
                            break;
                        case 3:
                            switchValue = (Toggle) Icons.readParcelableField(parcel, field, Toggle.CREATOR);
                            break;
                        case 4:
                            signed = (SignedPayload) Icons.readParcelableField(parcel, field, SignedPayload.CREATOR);
                            break;
                        default:
                            Icons.skipUnknownField(field, parcel);
                    }
                }
                Icons.finishHeader(end, parcel);
                // Any nested field not present is passed as null.
                return new QuadRecord(items, meta, switchValue, signed);
            }
            case 11: {
                int end = Icons.readHeader(parcel);
                Caption caption = null;
                SnapshotList revisions = null;
                FlagValue deleted = null;
                Metadata notes = null;
                EpochTime timestamp = null;
                FlagValue2 archived = null;
                Flag flag = null;
                TextValue extra = null;
                Extras extras = null;
                ByteArrayPairs attachments = null;
                // Ten nested fields, numbered 2 through 11; field 1 and anything above 11 fall to
                // the skip branch.
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 2:
                            caption = (Caption) Icons.readParcelableField(parcel, field, Caption.CREATOR);
                            break;
                        case 3:
                            // SnapshotList is the type code 23 builds, itself a list of the
                            // Snapshot records code 22 builds.
                            revisions = (SnapshotList) Icons.readParcelableField(parcel, field, SnapshotList.CREATOR);
                            break;
                        case 4:
                            // Fields 4 and 7 use different classes, FlagValue and FlagValue2, each
                            // with its own CREATOR.
                            deleted = (FlagValue) Icons.readParcelableField(parcel, field, FlagValue.CREATOR);
                            break;
                        case 5:
                            notes = (Metadata) Icons.readParcelableField(parcel, field, Metadata.CREATOR);
                            break;
                        case 6:
                            timestamp = (EpochTime) Icons.readParcelableField(parcel, field, EpochTime.CREATOR);
                            break;
                        case 7:
                            archived = (FlagValue2) Icons.readParcelableField(parcel, field, FlagValue2.CREATOR);
                            break;
                        case 8:
                            flag = (Flag) Icons.readParcelableField(parcel, field, Flag.CREATOR);
                            break;
                        case 9:
                            extra = (TextValue) Icons.readParcelableField(parcel, field, TextValue.CREATOR);
                            break;
                        case 10:
                            extras = (Extras) Icons.readParcelableField(parcel, field, Extras.CREATOR);
                            break;
                        case 11:
                            attachments = (ByteArrayPairs) Icons.readParcelableField(parcel, field, ByteArrayPairs.CREATOR);
                            break;
                        default:
                            Icons.skipUnknownField(field, parcel);
                    }
                }
                Icons.finishHeader(end, parcel);
                // The constructor takes the fields in field-number order, 2 through 11.
                return new DeviceProfile(caption, revisions, deleted, notes, timestamp, archived, flag, extra, extras, attachments);
            }
            case 12: {
                int end = Icons.readHeader(parcel);
                // Same one-boolean layout as codes 5 and 24, but yields a Toggle.
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            value = Icons.readBooleanField(field, parcel);
                            break;
                        default:
                            Icons.skipUnknownField(field, parcel);
                    }
                }
                Icons.finishHeader(end, parcel);
                return new Toggle(value);
            }
            case 13: {
                int end = Icons.readHeader(parcel);
                // Fields 1 and 2 are independent byte arrays; either may stay null.
                byte[] left = null;
                byte[] right = null;
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            left = Icons.readByteArrayField(field, parcel);
                            break;
                        case 2:
                            right = Icons.readByteArrayField(field, parcel);
                            break;
                        default:
                            Icons.skipUnknownField(field, parcel);
                    }
                }
                Icons.finishHeader(end, parcel);
                return new DataPair(left, right);
            }
            case 14: {
                int end = Icons.readHeader(parcel);
                byte[] payload = null;
                // Field 1 is the boolean and field 2 the bytes; the constructor takes them in that
                // order.
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            value = Icons.readBooleanField(field, parcel);
                            break;
                        case 2:
                            payload = Icons.readByteArrayField(field, parcel);
                            break;
                        default:
                            Icons.skipUnknownField(field, parcel);
                    }
                }
                Icons.finishHeader(end, parcel);
                return new SignedPayload(value, payload);
            }
            case 15: {
                int end = Icons.readHeader(parcel);
                // Five byte-array fields numbered 2 to 6, each null when absent.
                byte[] privateKey = null;
                byte[] publicKey = null;
                byte[] certificate = null;
                byte[] secretKey = null;
                byte[] credentialId = null;
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 2:
                            privateKey = Icons.readByteArrayField(field, parcel);
                            break;
                        case 3:
                            publicKey = Icons.readByteArrayField(field, parcel);
                            break;
                        case 4:
                            certificate = Icons.readByteArrayField(field, parcel);
                            break;
                        case 5:
                            secretKey = Icons.readByteArrayField(field, parcel);
                            break;
                        case 6:
                            credentialId = Icons.readByteArrayField(field, parcel);
                            break;
                        default:
                            Icons.skipUnknownField(field, parcel);
                    }
                }
                Icons.finishHeader(end, parcel);
                return new KeyBundle(privateKey, publicKey, certificate, secretKey, credentialId);
            }
            case 16: {
                int end = Icons.readHeader(parcel);
                byte[] privateKey = null;
                byte[] publicKey = null;
                byte[] certificate = null;
                String[] names = null;
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 2:
                            privateKey = Icons.readByteArrayField(field, parcel);
                            break;
                        case 3:
                            publicKey = Icons.readByteArrayField(field, parcel);
                            break;
                        case 4:
                            certificate = Icons.readByteArrayField(field, parcel);
                            break;
                        case 5:
                            // Field 5 is a string array; fields 2 to 4 share the byte-array layout
                            // of code 15.
                            names = Icons.readStringArrayField(field, parcel);
                            break;
                        default:
                            Icons.skipUnknownField(field, parcel);
                    }
                }
                Icons.finishHeader(end, parcel);
                return new CredentialSet(privateKey, publicKey, certificate, names);
            }
            case 17: {
                int end = Icons.readHeader(parcel);
                int start = 0;
                String label = null;
                // Holds field 4, not a parcel position; end already holds the frame offset.
                int end2 = 0;
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 2:
                            start = Icons.readIntField(field, parcel);
                            break;
                        case 3:
                            label = Icons.readStringField(field, parcel);
                            break;
                        case 4:
                            end2 = Icons.readIntField(field, parcel);
                            break;
                        default:
                            Icons.skipUnknownField(field, parcel);
                    }
                }
                Icons.finishHeader(end, parcel);
                // Arguments follow fields 2, 3, 4; ints absent from the parcel default to 0.
                return new RangeRecord(start, label, end2);
            }
            case 18: {
                int end = Icons.readHeader(parcel);
                String firstName = null;
                Boolean active = null;
                String lastName = null;
                String contact = null;
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 2:
                            firstName = Icons.readStringField(field, parcel);
                            break;
                        case 3:
                            // A zero size marks an absent (null) Boolean
                            int length = Icons.readNullableSize(field, parcel);
                            if (length != 0) {
                                // A nonzero size must be exactly 4 before the int is read; any
                                // nonzero int means true, so 2 and -1 both give true.
                                Icons.assertSize(parcel, length, 4);
                                active = parcel.readInt() != 0;
                            } else {
                                active = null;
                            }
                            break;
                        case 4:
                            lastName = Icons.readStringField(field, parcel);
                            break;
                        case 5:
                            contact = Icons.readStringField(field, parcel);
                            break;
                        default:
                            Icons.skipUnknownField(field, parcel);
                    }
                }
                Icons.finishHeader(end, parcel);
                // Argument order differs from field order: active, field 3, is passed last, after
                // lastName and contact.
                return new Registration(firstName, lastName, contact, active);
            }
            case 19: {
                int end = Icons.readHeader(parcel);
                Link link = null;
                Uri target = null;
                byte[] payload = null;
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 2:
                            link = (Link) Icons.readParcelableField(parcel, field, Link.CREATOR);
                            break;
                        case 3:
                            // The target is rebuilt with the platform Uri.CREATOR.
                            target = (Uri) Icons.readParcelableField(parcel, field, Uri.CREATOR);
                            break;
                        case 4:
                            payload = Icons.readByteArrayField(field, parcel);
                            break;
                        default:
                            Icons.skipUnknownField(field, parcel);
                    }
                }
                Icons.finishHeader(end, parcel);
                return new LinkRecord(link, target, payload);
            }
            case 20: {
                // Same layout as code 19, except that field 2 is an Attribute instead of a Link.
                int end = Icons.readHeader(parcel);
                Attribute owner = null;
                Uri target = null;
                byte[] payload = null;
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 2:
                            owner = (Attribute) Icons.readParcelableField(parcel, field, Attribute.CREATOR);
                            break;
                        case 3:
                            target = (Uri) Icons.readParcelableField(parcel, field, Uri.CREATOR);
                            break;
                        case 4:
                            payload = Icons.readByteArrayField(field, parcel);
                            break;
                        default:
                            Icons.skipUnknownField(field, parcel);
                    }
                }
                Icons.finishHeader(end, parcel);
                return new ShareRecord(owner, target, payload);
            }
            case 21: {
                // Read as a raw int with no frame, then mapped by
                // CoseAlgorithmParcel.fromCoseValue; on StatusException the result stays null and
                // the error goes to CoroutineErrors.failWithCause.
                int id = parcel.readInt();
                CoseAlgorithmParcel alg = null;
                try {
                    alg = CoseAlgorithmParcel.fromCoseValue(id);
                } catch (StatusException e) {
                    CoroutineErrors.failWithCause(e);
                }
                return alg;
            }
            case 22: {
                int end = Icons.readHeader(parcel);
                byte[] payload = null;
                byte[] cipher = null;
                byte[] iv = null;
                long timestamp = 0L;
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            // Field 1 is a long; the constructor takes it first, then the three
                            // arrays in field order 2, 3, 4.
                            timestamp = Icons.readLongField(field, parcel);
                            break;
                        case 2:
                            payload = Icons.readByteArrayField(field, parcel);
                            break;
                        case 3:
                            cipher = Icons.readByteArrayField(field, parcel);
                            break;
                        case 4:
                            iv = Icons.readByteArrayField(field, parcel);
                            break;
                        default:
                            Icons.skipUnknownField(field, parcel);
                    }
                }
                Icons.finishHeader(end, parcel);
                return new Snapshot(timestamp, payload, cipher, iv);
            }
            case 23: {
                int end = Icons.readHeader(parcel);
                ArrayList snapshots = null;
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            // Entries are decoded with Snapshot.CREATOR, the type code 22 builds;
                            // snapshots stays null rather than empty when field 1 is absent.
                            snapshots = Icons.readArrayListField(parcel, field, Snapshot.CREATOR);
                            break;
                        default:
                            Icons.skipUnknownField(field, parcel);
                    }
                }
                Icons.finishHeader(end, parcel);
                return new SnapshotList(snapshots);
            }
            case 24: {
                int end = Icons.readHeader(parcel);
                // Third one-boolean layout, producing a Flag.
                boolean value = false;
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            value = Icons.readBooleanField(field, parcel);
                            break;
                        default:
                            Icons.skipUnknownField(field, parcel);
                    }
                }
                Icons.finishHeader(end, parcel);
                return new Flag(value);
            }
            case 25: {
                int value = parcel.readInt();
                Mode mode = null;
                try {
                    mode = Mode.fromValue(value);
                } catch (CryptoException e) {
                    // Unlike the other unframed branches, a lookup failure here goes to
                    // DispatchAdapter.failArgumentCause, not CoroutineErrors.
                    DispatchAdapter.failArgumentCause(e);
                }
                return mode;
            }
            case 26: {
                int end = Icons.readHeader(parcel);
                // Only field 2 is listed, so field 1 is skipped, and a parcel without field 2
                // gives a Caption with a null label.
                String label = null;
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 2:
                            label = Icons.readStringField(field, parcel);
                            break;
                        default:
                            Icons.skipUnknownField(field, parcel);
                    }
                }
                Icons.finishHeader(end, parcel);
                return new Caption(label);
            }
            case 27: {
                // The constructor reads its own part of the parcel first; the trailing int is read
                // only afterward, so swapping these two steps would misalign both reads.
                Attachment attachment = new Attachment(parcel);
                attachment.value = parcel.readInt();
                return attachment;
            }
            case 28: {
                int end = Icons.readHeader(parcel);
                String title = null;
                byte[] body = null;
                Bundle payload = null;
                long version = 0L;
                int ordinalValue = 0;
                int kind = 0;
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            title = Icons.readStringField(field, parcel);
                            break;
                        case 2:
                            kind = Icons.readIntField(field, parcel);
                            break;
                        case 3:
                            version = Icons.readLongField(field, parcel);
                            break;
                        case 4:
                            body = Icons.readByteArrayField(field, parcel);
                            break;
                        case 5:
                            payload = Icons.readBundleField(field, parcel);
                            break;
                        // Field 1000 sits outside the 1 to 5 run; it is matched on the low 16 bits
                        // like the others and supplies the first constructor argument.
                        case 1000:
                            ordinalValue = Icons.readIntField(field, parcel);
                            break;
                        default:
                            Icons.skipUnknownField(field, parcel);
                    }
                }
                Icons.finishHeader(end, parcel);
                // Field 1000 comes first, then title, kind, version, body and payload in field
                // order 1 to 5.
                return new Message(ordinalValue, title, kind, version, body, payload);
            }
            // Reached for every code not listed above, negative ones included, so any unexpected
            // code decodes as an Alarm.
            default: {
                int end = Icons.readHeader(parcel);
                PendingIntent trigger = null;
                Bundle payload = null;
                byte[] category = null;
                int value = 0;
                int id = 0;
                int hour = 0;
                while (parcel.dataPosition() < end) {
                    int field = parcel.readInt();
                    switch ((char) field) {
                        case 1:
                            id = Icons.readIntField(field, parcel);
                            break;
                        case 2:
                            // Rebuilt through the platform PendingIntent.CREATOR.
                            trigger = (PendingIntent) Icons.readParcelableField(parcel, field, PendingIntent.CREATOR);
                            break;
                        case 3:
                            hour = Icons.readIntField(field, parcel);
                            break;
                        case 4:
                            payload = Icons.readBundleField(field, parcel);
                            break;
                        case 5:
                            category = Icons.readByteArrayField(field, parcel);
                            break;
                        case 1000:
                            value = Icons.readIntField(field, parcel);
                            break;
                        default:
                            Icons.skipUnknownField(field, parcel);
                    }
                }
                Icons.finishHeader(end, parcel);
                // Field 1000 comes first, then id (1), trigger (2), hour (3), payload (4) and
                // category (5).
                return new Alarm(value, id, trigger, hour, payload, category);
            }
        }
    }

    /**
     * Allocates an array of length i whose element class matches what createFromParcel returns for
     * the same code, so the two switches need to change together. Elements start null, and a
     * negative i throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int i) {
        switch (this.type) {
            case 0:
                return new Token[i];
            case 1:
                return new Credentials[i];
            case 2:
                return new Identifier[i];
            case 3:
                return new Address[i];
            case 4:
                return new StringPair[i];
            case 5:
                return new FlagValue[i];
            case 6:
                return new VersionTag[i];
            case 7:
                return new ItemList[i];
            case 8:
                return new Tag[i];
            case 9:
                return new VersionTriple[i];
            case 10:
                return new QuadRecord[i];
            case 11:
                return new DeviceProfile[i];
            case 12:
                return new Toggle[i];
            case 13:
                return new DataPair[i];
            case 14:
                return new SignedPayload[i];
            case 15:
                return new KeyBundle[i];
            case 16:
                return new CredentialSet[i];
            case 17:
                return new RangeRecord[i];
            case 18:
                return new Registration[i];
            case 19:
                return new LinkRecord[i];
            case 20:
                return new ShareRecord[i];
            case 21:
                return new CoseAlgorithmParcel[i];
            case 22:
                return new Snapshot[i];
            case 23:
                return new SnapshotList[i];
            case 24:
                return new Flag[i];
            case 25:
                return new Mode[i];
            case 26:
                return new Caption[i];
            case 27:
                return new Attachment[i];
            case 28:
                return new Message[i];
            default:
                // Mirrors the default branch of createFromParcel, so unlisted codes give Alarm
                // arrays.
                return new Alarm[i];
        }
    }
}
