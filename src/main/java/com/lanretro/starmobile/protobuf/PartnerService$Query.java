/*
 * Holds a query with a partnerKey, an optional clientGuid and a repeated list of PackageInfo
 * messages, and converts it to and from the protocol buffers wire format. Parsing starts at the
 * static PARSER, which builds instances through the stream constructor; building goes through
 * PartnerService$Query$Builder and the builder constructor. bitField0_ records which singular
 * fields were present, and isInitialized, getSerializedSize and writeTo all consult it.
 * isInitialized and getSerializedSize cache their results in per-instance memo fields, and writeTo
 * calls getSerializedSize before writing.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PartnerService$Query extends GeneratedMessage implements PartnerService$QueryOrBuilder {

    private static final long serialVersionUID = 0L;

    /**
     * Presence bits: 1 means partnerKey_ was set and 2 means clientGuid_ was set; packages_ has no
     * bit, and its size stands in for presence.
     */
    int bitField0_;
    public static final int PARTNER_KEY_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a ByteString; the two getters below swap the cached form on demand,
     * so read it through them rather than casting.
     */
    Object partnerKey_;

    public final boolean hasPartnerKey() {
        return (bitField0_ & 1) == 1;
    }

    /**
     * Decodes stored bytes as UTF-8 but caches the String only when the bytes are valid UTF-8, so
     * invalid input keeps its original bytes for getPartnerKeyBytes and re-serialization.
     */
    public final String getPartnerKey() {
        Object partnerKey_ = this.partnerKey_;
        if (!(partnerKey_ instanceof String)) {
            ByteString string = (ByteString) partnerKey_;
            String stringUtf8 = string.toStringUtf8();
            if (string.isValidUtf8()) {
                this.partnerKey_ = stringUtf8;
            }
            return stringUtf8;
        }
        return (String) partnerKey_;
    }

    /**
     * Replaces a cached String with its UTF-8 encoding, so repeated serialization does not
     * re-encode; a later getPartnerKey call may turn it back into a String.
     */
    public final ByteString getPartnerKeyBytes() {
        Object partnerKey_ = this.partnerKey_;
        if (partnerKey_ instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) partnerKey_);
            this.partnerKey_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) partnerKey_;
    }

    public static final int CLIENT_GUID_FIELD_NUMBER = 2;
    ByteString clientGuid_;

    public final boolean hasClientGuid() {
        return (bitField0_ & 2) == 2;
    }

    public final ByteString getClientGuid() {
        return clientGuid_;
    }

    public static final int PACKAGES_FIELD_NUMBER = 3;
    /**
     * Either the shared empty list or an unmodifiable list built during parsing; the getters hand
     * it out directly.
     */
    List<PartnerService$Query$PackageInfo> packages_;

    public final List<PartnerService$Query$PackageInfo> getPackagesList() {
        return packages_;
    }

    public final List<? extends PartnerService$Query$PackageInfoOrBuilder> getPackagesOrBuilderList() {
        return packages_;
    }

    public final int getPackagesCount() {
        return packages_.size();
    }

    public final PartnerService$Query$PackageInfo getPackages(int i) {
        return packages_.get(i);
    }

    public final PartnerService$Query$PackageInfoOrBuilder getPackagesOrBuilder(int i) {
        return packages_.get(i);
    }

    /**
     * Sets defaults for absent fields; runs before parsing and for the default instance, so the
     * getters never see null.
     */
    private void initFields() {
        partnerKey_ = "";
        clientGuid_ = ByteString.EMPTY;
        packages_ = Collections.emptyList();
    }

    /**
     * Tri-state cache for isInitialized: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized;

    /**
     * Fails when partnerKey_ was never set or when any package is itself uninitialized;
     * clientGuid_ is not checked. The answer is cached on the first call.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        if (!hasPartnerKey()) {
            memoizedIsInitialized = 0;
            return false;
        }
        for (int i = 0; i < getPackagesCount(); i++) {
            if (!getPackages(i).isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * getSerializedSize runs first, which also caches each package's size through
     * computeMessageSize for writeMessage to reuse; fields go out in number order, followed by
     * unknown fields kept from parsing.
     */
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        getSerializedSize();
        if ((bitField0_ & 1) == 1) {
            codedOutputStream.writeBytes(1, getPartnerKeyBytes());
        }
        if ((bitField0_ & 2) == 2) {
            codedOutputStream.writeBytes(2, clientGuid_);
        }
        for (int i = 0; i < packages_.size(); i++) {
            codedOutputStream.writeMessage(3, packages_.get(i));
        }
        getUnknownFields().writeTo(codedOutputStream);
    }

    private int memoizedSerializedSize;

    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Worked example: a 5-byte partner key costs 1 tag byte + 1 length byte + 5 data bytes = 7
        // bytes.
        int fieldsSize = (bitField0_ & 1) == 1 ? CodedOutputStream.computeBytesSize(1, getPartnerKeyBytes()) : 0;
        if ((bitField0_ & 2) == 2) {
            fieldsSize += CodedOutputStream.computeBytesSize(2, clientGuid_);
        }
        for (int i = 0; i < packages_.size(); i++) {
            fieldsSize += CodedOutputStream.computeMessageSize(3, packages_.get(i));
        }
        int serializedSize = getUnknownFields().getSerializedSize() + fieldsSize;
        memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload delegates to PARSER; they differ only in the
     * input source and in whether an extension registry is passed.
     */
    public static PartnerService$Query parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static PartnerService$Query parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static PartnerService$Query parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr);
    }

    public static PartnerService$Query parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    public static PartnerService$Query parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    public static PartnerService$Query parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix first, then a message of exactly that length.
     */
    public static PartnerService$Query parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static PartnerService$Query parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static PartnerService$Query parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream);
    }

    public static PartnerService$Query parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static PartnerService$Query$Builder newBuilder() {
        return PartnerService$Query$Builder.create();
    }

    public final PartnerService$Query$Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts a builder holding a copy of the prototype's fields via mergeFrom.
     */
    public static PartnerService$Query$Builder newBuilder(PartnerService$Query prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public final PartnerService$Query$Builder toBuilder() {
        return newBuilder(this);
    }

    protected final PartnerService$Query$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new PartnerService$Query$Builder(parent);
    }

    /**
     * Used when a builder produces the message; the builder's unknown fields carry over.
     */
    PartnerService$Query(GeneratedMessage.Builder<?> builder) {
        super(builder);
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = builder.getUnknownFields();
    }

    /**
     * Leaves fields unset; only the static initializer uses it, calling initFields right after.
     */
    private PartnerService$Query(boolean noInit) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final PartnerService$Query defaultInstance;

    static {
        PartnerService$Query partnerService$Query = new PartnerService$Query(true);
        defaultInstance = partnerService$Query;
        partnerService$Query.initFields();
    }

    public static PartnerService$Query getDefaultInstance() {
        return defaultInstance;
    }

    public final PartnerService$Query getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return PartnerService.internal_static_partnerservice_Query_descriptor;
    }

    protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PartnerService.internal_static_partnerservice_Query_fieldAccessorTable.ensureFieldAccessorsInitialized(PartnerService$Query.class, PartnerService$Query$Builder.class);
    }

    /**
     * Shared parser behind every static parse method and getParserForType.
     */
    public static Parser<PartnerService$Query> PARSER = new PartnerService$Query$1();

    public final Parser<PartnerService$Query> getParserForType() {
        return PARSER;
    }

    private final UnknownFieldSet unknownFields;

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * Reads tag-value pairs until the stream ends (tag 0) or parseUnknownField reports an
     * end-group tag; a repeated singular field overwrites the earlier value, while each packages
     * entry appends.
     */
    PartnerService$Query(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        memoizedIsInitialized = -1;
        memoizedSerializedSize = -1;
        initFields();
        // Local flag; bit 4 records that packages_ has been swapped from the immutable empty list
        // to a mutable ArrayList.
        int builderBitField = 0;
        UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                int readTag = codedInputStream.readTag();
                if (readTag == 0) {
                    done = true;
                } else if (readTag == 10) {
                    bitField0_ = 1 | bitField0_;
                    // Stores raw bytes; UTF-8 decoding is deferred to getPartnerKey.
                    partnerKey_ = codedInputStream.readBytes();
                } else if (readTag == 18) {
                    bitField0_ |= 2;
                    clientGuid_ = codedInputStream.readBytes();
                } else if (readTag != 26) {
                    if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                        done = true;
                    }
                } else {
                    // Allocates the list only on the first package, so messages without packages
                    // keep the shared empty list.
                    if ((builderBitField & 4) != 4) {
                        packages_ = new ArrayList<>();
                        builderBitField |= 4;
                    }
                    packages_.add(codedInputStream.readMessage(PartnerService$Query$PackageInfo.PARSER, extensionRegistryLite));
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches this partly parsed object to the exception so callers can inspect what was
            // read.
            throw rethrow$(e.setUnfinishedMessage(this));
        } catch (IOException e) {
            // An IOException that is not already an InvalidProtocolBufferException is wrapped in
            // one, with the partial message attached the same way.
            throw rethrow$(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        } finally {
            // Runs even when parsing fails, so an unfinished message still exposes an unmodifiable
            // package list and a built unknown-field set.
            if ((builderBitField & 4) == 4) {
                packages_ = Collections.unmodifiableList(packages_);
            }
            unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }
    }

    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Nothing is ever returned; the RuntimeException return type only lets callers write throw
        // rethrow$(...) so the compiler treats the branch as ending.
        throw (T) thrown;
    }
}
