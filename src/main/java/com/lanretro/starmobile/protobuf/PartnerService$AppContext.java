/*
 * Immutable protobuf message with two required 32-bit fields: field 1 holds a fixed-width value
 * and field 2 a varint. Unrecognised fields are kept for re-serialisation. All static parse
 * overloads delegate to PARSER, while the stream-reading constructor decodes the tags itself and
 * records presence bits in bitField0_. The has and get accessors, isInitialized, writeTo and
 * getSerializedSize all read those same bits. Size and initialisation results are memoised after
 * the first call, and the default instance has neither field set.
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

public final class PartnerService$AppContext extends GeneratedMessage implements PartnerService$AppContextOrBuilder {
    /**
     * Tag for this field is 1 << 3 | 5 = 13, since it travels as fixed32 (wire type 5).
     */
    public static final int FIRST_SEEN_DATE_FIELD_NUMBER = 1;
    /**
     * Tag for this field is 2 << 3 | 0 = 16, since it travels as a varint.
     */
    public static final int PREVALENCE_BAND_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    public static Parser<PartnerService$AppContext> PARSER = new PartnerService$AppContext$1();
    /**
     * Default instance with no presence bits, so both has methods and isInitialized return false
     * on it.
     */
    private static final PartnerService$AppContext defaultInstance = new PartnerService$AppContext(true);
    /**
     * -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized;
    /**
     * Cached byte count; -1 means unknown. Never reset, so field values must stay fixed once a
     * size has been computed.
     */
    private int memoizedSerializedSize;
    /**
     * Presence bits: 0x1 for firstSeenDate_, 0x2 for prevalenceBand_.
     */
    int bitField0_;
    /**
     * Raw 32 bits of field 1; unsigned values at or above 2^31 read back as negative ints.
     */
    int firstSeenDate_;
    int prevalenceBand_;
    private final UnknownFieldSet unknownFields;

    /**
     * Copies only the builder's unknown fields; the two field values and bitField0_ are not
     * assigned in this constructor.
     */
    PartnerService$AppContext(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * The flag is ignored; this path exists only for defaultInstance and leaves field zeroing to
     * the static block.
     */
    private PartnerService$AppContext(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static PartnerService$AppContext getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final PartnerService$AppContext getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Loops over tags until tag 0 or an end-group tag, setting a presence bit for each known field
     * it reads; unrecognised tags are collected as unknown fields.
     */
    PartnerService$AppContext(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        super();
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.initFields();
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        continue;
                    }
                    default: {
                        // False means an end-group tag was hit, which ends this message; otherwise
                        // the field was stored and the loop continues.
                        if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                            continue;
                        }
                        continue;
                    }
                    // Field 1 matches only with fixed32 wire type; sent as a varint (tag 8) it
                    // would fall to default and be kept as unknown.
                    case 13: {
                        this.bitField0_ |= 0x1;
                        this.firstSeenDate_ = input.readFixed32();
                        continue;
                    }
                    // Field 2 matches only as a varint; a repeated occurrence overwrites the
                    // earlier value.
                    case 16: {
                        this.bitField0_ |= 0x2;
                        this.prevalenceBand_ = input.readUInt32();
                        continue;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partial message is attached so the caller can see fields read before the error.
            throw rethrow$(e.setUnfinishedMessage(this));
        } catch (IOException e) {
            throw rethrow$(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        } finally {
            // Runs on every exit, so even a failed parse leaves the partial message holding the
            // unknown fields gathered so far.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return PartnerService.internal_static_partnerservice_AppContext_descriptor;
    }

    @Override
    protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PartnerService.internal_static_partnerservice_AppContext_fieldAccessorTable.ensureFieldAccessorsInitialized(PartnerService$AppContext.class, PartnerService$AppContext$Builder.class);
    }

    @Override
    public final Parser<PartnerService$AppContext> getParserForType() {
        return PartnerService$AppContext.PARSER;
    }

    @Override
    public final boolean hasFirstSeenDate() {
        // Tests the bit, so a field explicitly set to 0 still counts as present.
        return (this.bitField0_ & 0x1) == 0x1;
    }

    @Override
    public final int getFirstSeenDate() {
        return this.firstSeenDate_;
    }

    @Override
    public final boolean hasPrevalenceBand() {
        return (this.bitField0_ & 0x2) == 0x2;
    }

    @Override
    public final int getPrevalenceBand() {
        return this.prevalenceBand_;
    }

    private void initFields() {
        this.firstSeenDate_ = 0;
        this.prevalenceBand_ = 0;
    }

    @Override
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        // Both fields are required; the first one found missing decides the result, which is then
        // cached.
        if (!this.hasFirstSeenDate()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        if (!this.hasPrevalenceBand()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Called so the memoised size is filled in before writing; its return value is not used.
        this.getSerializedSize();
        // Fields are written in ascending number order, followed by the unknown fields.
        if ((this.bitField0_ & 0x1) == 0x1) {
            output.writeFixed32(1, this.firstSeenDate_);
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            output.writeUInt32(2, this.prevalenceBand_);
        }
        this.getUnknownFields().writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if ((this.bitField0_ & 0x1) == 0x1) {
            // Always 5 bytes: 1 tag byte plus 4 fixed bytes, whatever the value.
            size += CodedOutputStream.computeFixed32Size(1, this.firstSeenDate_);
        }
        if ((this.bitField0_ & 0x2) == 0x2) {
            // Varint size depends on the value: for example 3 gives 1 + 1 = 2 bytes and 200 gives
            // 1 + 2 = 3, so a message with both fields and no unknowns is 7 or 8 bytes for such
            // values.
            size += CodedOutputStream.computeUInt32Size(2, this.prevalenceBand_);
        }
        size += this.getUnknownFields().getSerializedSize();
        // Stores the result in the cache and returns it in one step.
        return this.memoizedSerializedSize = size;
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static PartnerService$AppContext parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return PartnerService$AppContext.PARSER.parseFrom(data);
    }

    public static PartnerService$AppContext parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PartnerService$AppContext.PARSER.parseFrom(data, extensionRegistry);
    }

    public static PartnerService$AppContext parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return PartnerService$AppContext.PARSER.parseFrom(data);
    }

    public static PartnerService$AppContext parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PartnerService$AppContext.PARSER.parseFrom(data, extensionRegistry);
    }

    public static PartnerService$AppContext parseFrom(final InputStream input) throws InvalidProtocolBufferException {
        return PartnerService$AppContext.PARSER.parseFrom(input);
    }

    public static PartnerService$AppContext parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PartnerService$AppContext.PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Expects a varint length before the message bytes, which lets several messages share one
     * stream.
     */
    public static PartnerService$AppContext parseDelimitedFrom(final InputStream input) throws InvalidProtocolBufferException {
        return PartnerService$AppContext.PARSER.parseDelimitedFrom(input);
    }

    public static PartnerService$AppContext parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PartnerService$AppContext.PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PartnerService$AppContext parseFrom(final CodedInputStream input) throws InvalidProtocolBufferException {
        return PartnerService$AppContext.PARSER.parseFrom(input);
    }

    public static PartnerService$AppContext parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PartnerService$AppContext.PARSER.parseFrom(input, extensionRegistry);
    }

    public static PartnerService$AppContext$Builder newBuilder() {
        return PartnerService$AppContext$Builder.create();
    }

    @Override
    public final PartnerService$AppContext$Builder newBuilderForType() {
        return newBuilder();
    }

    public static PartnerService$AppContext$Builder newBuilder(final PartnerService$AppContext prototype) {
        // New builder with this prototype's set fields and unknown fields merged in.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public final PartnerService$AppContext$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected final PartnerService$AppContext$Builder newBuilderForType(final GeneratedMessage.BuilderParent parent) {
        final PartnerService$AppContext$Builder builder = new PartnerService$AppContext$Builder(parent);
        return builder;
    }

    // Throws any throwable unchecked, so the constructor need not declare checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Executes once defaultInstance exists, zeroing both fields on it.
        PartnerService$AppContext.defaultInstance.initFields();
    }
}
