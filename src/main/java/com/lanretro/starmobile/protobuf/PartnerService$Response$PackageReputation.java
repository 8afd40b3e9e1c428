/*
 * Holds one package reputation: a required unsigned 32-bit cookie plus optional security, greyware
 * and performance rating sub-messages, and converts it to and from the protocol buffers wire
 * format. bitField0_ marks which of the four fields were present and drives isInitialized,
 * getSerializedSize and writeTo. The stream constructor, reached through PARSER, fills the fields,
 * and when a sub-message appears more than once it merges the copies instead of replacing one with
 * the other. Building goes through PartnerService$Response$PackageReputation$Builder, and
 * isInitialized and getSerializedSize cache their results per instance.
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

public final class PartnerService$Response$PackageReputation extends GeneratedMessage implements PartnerService$Response$PackageReputationOrBuilder {

    private static final long serialVersionUID = 0L;

    /**
     * Presence bits: 1 cookie_, 2 security_, 4 greyware_, 8 performance_.
     */
    int bitField0_;
    public static final int COOKIE_FIELD_NUMBER = 1;
    /**
     * Carries an unsigned 32-bit value in a Java int: values of 2^31 and above read back as
     * negative, while writeUInt32 still emits the same 32 bits.
     */
    int cookie_;
    public static final int SECURITY_FIELD_NUMBER = 2;
    PartnerService$SecurityRating security_;
    public static final int GREYWARE_FIELD_NUMBER = 3;
    PartnerService$GreywareRating greyware_;
    public static final int PERFORMANCE_FIELD_NUMBER = 4;
    PartnerService$PerformanceRating performance_;

    public final boolean hasCookie() {
        return (bitField0_ & 1) == 1;
    }

    /**
     * Returns 0 when the cookie was absent; hasCookie tells that apart from an explicit 0.
     */
    public final int getCookie() {
        return cookie_;
    }

    public final boolean hasSecurity() {
        return (bitField0_ & 2) == 2;
    }

    /**
     * Never null: an absent field yields SecurityRating's default instance, so check hasSecurity
     * before treating the value as sent.
     */
    public final PartnerService$SecurityRating getSecurity() {
        return security_;
    }

    public final PartnerService$SecurityRatingOrBuilder getSecurityOrBuilder() {
        return security_;
    }

    public final boolean hasGreyware() {
        return (bitField0_ & 4) == 4;
    }

    public final PartnerService$GreywareRating getGreyware() {
        return greyware_;
    }

    public final PartnerService$GreywareRatingOrBuilder getGreywareOrBuilder() {
        return greyware_;
    }

    public final boolean hasPerformance() {
        return (bitField0_ & 8) == 8;
    }

    public final PartnerService$PerformanceRating getPerformance() {
        return performance_;
    }

    public final PartnerService$PerformanceRatingOrBuilder getPerformanceOrBuilder() {
        return performance_;
    }

    /**
     * Defaults keep the three sub-message fields non-null; runs before parsing and for the default
     * instance.
     */
    private void initFields() {
        cookie_ = 0;
        security_ = PartnerService$SecurityRating.getDefaultInstance();
        greyware_ = PartnerService$GreywareRating.getDefaultInstance();
        performance_ = PartnerService$PerformanceRating.getDefaultInstance();
    }

    /**
     * -1 not yet computed, 0 false, 1 true; set here by the initializer rather than in the
     * constructors.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Requires the cookie, and when security_ is present requires it to be initialized too;
     * greyware_ and performance_ are not checked. The first answer is cached.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        if (!hasCookie()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if ((bitField0_ & 2) == 2) {
            if (!getSecurity().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
        }
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * getSerializedSize first caches this message's size and, through computeMessageSize, each
     * present sub-message's size; fields then go out in number order, unknown fields last.
     */
    public final void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        getSerializedSize();
        if ((bitField0_ & 1) == 1) {
            codedOutputStream.writeUInt32(1, cookie_);
        }
        if ((bitField0_ & 2) == 2) {
            codedOutputStream.writeMessage(2, security_);
        }
        if ((bitField0_ & 4) == 4) {
            codedOutputStream.writeMessage(3, greyware_);
        }
        if ((bitField0_ & 8) == 8) {
            codedOutputStream.writeMessage(4, performance_);
        }
        getUnknownFields().writeTo(codedOutputStream);
    }

    /**
     * -1 means not yet computed.
     */
    private int memoizedSerializedSize = -1;

    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        // Worked example: cookie 300 takes 1 tag byte + 2 varint bytes = 3; a negative cookie
        // takes 1 + 5 = 6 because the full 32-bit value is encoded.
        int fieldsSize = (bitField0_ & 1) == 1 ? CodedOutputStream.computeUInt32Size(1, cookie_) : 0;
        if ((bitField0_ & 2) == 2) {
            fieldsSize += CodedOutputStream.computeMessageSize(2, security_);
        }
        if ((bitField0_ & 4) == 4) {
            fieldsSize += CodedOutputStream.computeMessageSize(3, greyware_);
        }
        if ((bitField0_ & 8) == 8) {
            fieldsSize += CodedOutputStream.computeMessageSize(4, performance_);
        }
        int serializedSize = fieldsSize + getUnknownFields().getSerializedSize();
        memoizedSerializedSize = serializedSize;
        return serializedSize;
    }

    /**
     * Every parse overload delegates to PARSER; they differ only in the input source and in
     * whether an extension registry is supplied.
     */
    public static PartnerService$Response$PackageReputation parseFrom(ByteString byteString)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static PartnerService$Response$PackageReputation parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static PartnerService$Response$PackageReputation parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr);
    }

    public static PartnerService$Response$PackageReputation parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bArr, extensionRegistryLite);
    }

    public static PartnerService$Response$PackageReputation parseFrom(InputStream inputStream)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream);
    }

    public static PartnerService$Response$PackageReputation parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(inputStream, extensionRegistryLite);
    }

    /**
     * Expects a varint length prefix before the message bytes.
     */
    public static PartnerService$Response$PackageReputation parseDelimitedFrom(InputStream inputStream)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream);
    }

    public static PartnerService$Response$PackageReputation parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
    }

    public static PartnerService$Response$PackageReputation parseFrom(CodedInputStream codedInputStream)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream);
    }

    public static PartnerService$Response$PackageReputation parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
    }

    public static PartnerService$Response$PackageReputation$Builder newBuilder() {
        return PartnerService$Response$PackageReputation$Builder.create();
    }

    public final PartnerService$Response$PackageReputation$Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts a builder holding a copy of the prototype's fields via mergeFrom.
     */
    public static PartnerService$Response$PackageReputation$Builder newBuilder(PartnerService$Response$PackageReputation prototype) {
        return newBuilder().mergeFrom(prototype);
    }

    public final PartnerService$Response$PackageReputation$Builder toBuilder() {
        return newBuilder(this);
    }

    protected final PartnerService$Response$PackageReputation$Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
        return new PartnerService$Response$PackageReputation$Builder(parent);
    }

    /**
     * Used when a builder produces the message; the builder's unknown fields carry over, and both
     * memo fields start at -1 from their initializers.
     */
    PartnerService$Response$PackageReputation(GeneratedMessage.Builder<?> builder) {
        super(builder);
        unknownFields = builder.getUnknownFields();
    }

    /**
     * Leaves all fields unset; only the static initializer uses it, calling initFields right
     * after.
     */
    private PartnerService$Response$PackageReputation(boolean noInit) {
        unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    private static final PartnerService$Response$PackageReputation defaultInstance;

    static {
        PartnerService$Response$PackageReputation partnerService$Response$PackageReputation = new PartnerService$Response$PackageReputation(true);
        defaultInstance = partnerService$Response$PackageReputation;
        partnerService$Response$PackageReputation.initFields();
    }

    public static PartnerService$Response$PackageReputation getDefaultInstance() {
        return defaultInstance;
    }

    public final PartnerService$Response$PackageReputation getDefaultInstanceForType() {
        return defaultInstance;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return PartnerService.internal_static_partnerservice_Response_PackageReputation_descriptor;
    }

    protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PartnerService.internal_static_partnerservice_Response_PackageReputation_fieldAccessorTable.ensureFieldAccessorsInitialized(PartnerService$Response$PackageReputation.class, PartnerService$Response$PackageReputation$Builder.class);
    }

    /**
     * Shared parser behind every static parse method and getParserForType.
     */
    public static Parser<PartnerService$Response$PackageReputation> PARSER = new PartnerService$Response$PackageReputation$1();

    public final Parser<PartnerService$Response$PackageReputation> getParserForType() {
        return PARSER;
    }

    private final UnknownFieldSet unknownFields;

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * Reads tags until end of input (tag 0) or until parseUnknownField stops at an end-group tag;
     * there are no repeated fields here, so no list handling is needed.
     */
    PartnerService$Response$PackageReputation(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        initFields();
        UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                // Stays null unless a security field was already read earlier in this message.
                PartnerService$SecurityRating$Builder securityBuilder = null;
                int readTag = codedInputStream.readTag();
                if (readTag == 0) {
                    done = true;
                } else if (readTag == 8) {
                    bitField0_ = 1 | bitField0_;
                    cookie_ = codedInputStream.readUInt32();
                } else if (readTag == 18) {
                    // A second security field is merged into the first rather than replacing it:
                    // the earlier value seeds a builder and the newly read message is merged on
                    // top, so the fields it sets win.
                    if ((bitField0_ & 2) == 2) {
                        securityBuilder = security_.toBuilder();
                    }
                    security_ = codedInputStream.readMessage(PartnerService$SecurityRating.PARSER, extensionRegistryLite);
                    if (securityBuilder != null) {
                        securityBuilder.mergeFrom(security_);
                        // buildPartial skips the required-field check; the outer isInitialized
                        // checks security_ later.
                        security_ = securityBuilder.buildPartial();
                    }
                    // The bit is set only after the merge, so the check above sees only earlier
                    // occurrences.
                    bitField0_ |= 2;
                } else if (readTag == 26) {
                    PartnerService$GreywareRating$Builder greywareBuilder = null;
                    if ((bitField0_ & 4) == 4) {
                        greywareBuilder = greyware_.toBuilder();
                    }
                    greyware_ = codedInputStream.readMessage(PartnerService$GreywareRating.PARSER, extensionRegistryLite);
                    if (greywareBuilder != null) {
                        greywareBuilder.mergeFrom(greyware_);
                        greyware_ = greywareBuilder.buildPartial();
                    }
                    bitField0_ |= 4;
                } else if (readTag != 34) {
                    // parseUnknownField returns false for an end-group tag, which ends the loop.
                    if (!parseUnknownField(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                        done = true;
                    }
                } else {
                    PartnerService$PerformanceRating$Builder performanceBuilder = null;
                    if ((bitField0_ & 8) == 8) {
                        performanceBuilder = performance_.toBuilder();
                    }
                    performance_ = codedInputStream.readMessage(PartnerService$PerformanceRating.PARSER, extensionRegistryLite);
                    if (performanceBuilder != null) {
                        performanceBuilder.mergeFrom(performance_);
                        performance_ = performanceBuilder.buildPartial();
                    }
                    bitField0_ |= 8;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly parsed object travels with the exception.
            throw rethrow$(e.setUnfinishedMessage(this));
        } catch (IOException e) {
            // Other I/O errors are wrapped in InvalidProtocolBufferException with the partial
            // message attached.
            throw rethrow$(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        } finally {
            // Runs on success or failure, so unknownFields holds whatever was read before any
            // error.
            unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }
    }

    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without a throws clause; no value is
        // ever returned.
        throw (T) thrown;
    }
}
