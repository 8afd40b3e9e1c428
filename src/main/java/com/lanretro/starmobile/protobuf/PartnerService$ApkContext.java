/*
 * Immutable protobuf message that carries one required unsigned 64-bit field, number 1, and keeps
 * any unrecognised fields so they can be written back out. Incoming bytes go through the static
 * parseFrom and parseDelimitedFrom overloads, all of which hand off to PARSER. The stream-reading
 * constructor decodes tags itself, and the constructor taking a builder copies that builder's
 * unknown fields. writeTo and getSerializedSize share one memoised byte count. isInitialized
 * caches whether field 1 was present. The shared default instance has no field set and is zeroed
 * by the static block when the class loads.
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

public final class PartnerService$ApkContext extends GeneratedMessage implements PartnerService$ApkContextOrBuilder {
    /**
     * Field number of inferenceAttributes; with varint wire type 0 its tag on the wire is 1 << 3 |
     * 0 = 8, the case the parsing loop matches.
     */
    public static final int INFERENCE_ATTRIBUTES_FIELD_NUMBER = 1;
    private static final long serialVersionUID = 0L;
    /**
     * Every static parse method below delegates to this one object, so replacing it changes how
     * all of them decode.
     */
    public static Parser<PartnerService$ApkContext> PARSER = new PartnerService$ApkContext$1();
    /**
     * No presence bit is set on this instance, so hasInferenceAttributes and isInitialized both
     * return false for it.
     */
    private static final PartnerService$ApkContext defaultInstance = new PartnerService$ApkContext(true);
    /**
     * Tri-state cache for isInitialized: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized;
    /**
     * Byte count cached by getSerializedSize; -1 means not yet computed, and nothing here resets
     * it, so the fields must not change after the first size query.
     */
    private int memoizedSerializedSize;
    /**
     * Value of field 1; meaningful only while bit 0x1 of bitField0_ is set, since 0 is also what
     * an absent field reads as.
     */
    long inferenceAttributes_;
    /**
     * Presence bits: 0x1 means field 1 was seen.
     */
    int bitField0_;
    private final UnknownFieldSet unknownFields;

    /**
     * Only unknown fields are taken from the builder here; neither inferenceAttributes_ nor
     * bitField0_ is assigned in this constructor, so they keep their Java defaults unless set
     * afterwards.
     */
    PartnerService$ApkContext(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.getUnknownFields();
    }

    /**
     * The boolean is ignored; it only separates this constructor from the others and is used once,
     * for defaultInstance.
     */
    private PartnerService$ApkContext(boolean noInit) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    public static PartnerService$ApkContext getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final PartnerService$ApkContext getDefaultInstanceForType() {
        return defaultInstance;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until tag 0 (end of input) or until parseUnknownField reports an end-group tag;
     * each unrecognised field is collected into a fresh unknown-field set.
     */
    PartnerService$ApkContext(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        super();
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.inferenceAttributes_ = 0L;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        continue;
                    }
                    default: {
                        // Unrecognised tags are kept and re-emitted by writeTo; a false return
                        // means an end-group tag was reached, which also ends this message.
                        if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                            continue;
                        }
                        continue;
                    }
                    // Tag 8 is field 1 with varint type; field 1 arriving with any other wire type
                    // falls to default and is kept as unknown. If the field repeats, the last
                    // value wins.
                    case 8: {
                        this.bitField0_ |= 0x1;
                        this.inferenceAttributes_ = input.readUInt64();
                        continue;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so a caller can inspect what was read before the
            // failure.
            throw rethrow$(e.setUnfinishedMessage(this));
        } catch (IOException e) {
            // Plain I/O failures are rewrapped as protobuf parse errors carrying the same message
            // and the partial result.
            throw rethrow$(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
        } finally {
            // Runs even when an exception escapes, so the partial message seen by the caller
            // already has every unknown field read up to that point.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return PartnerService.internal_static_partnerservice_ApkContext_descriptor;
    }

    @Override
    protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return PartnerService.internal_static_partnerservice_ApkContext_fieldAccessorTable.ensureFieldAccessorsInitialized(PartnerService$ApkContext.class, PartnerService$ApkContext$Builder.class);
    }

    @Override
    public final Parser<PartnerService$ApkContext> getParserForType() {
        return PartnerService$ApkContext.PARSER;
    }

    @Override
    public final boolean hasInferenceAttributes() {
        // Presence comes from the bit, not the value, so an explicitly set 0 still counts as
        // present.
        return (this.bitField0_ & 0x1) == 0x1;
    }

    @Override
    public final long getInferenceAttributes() {
        return this.inferenceAttributes_;
    }

    private void initFields() {
        this.inferenceAttributes_ = 0L;
    }

    @Override
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized != -1) {
            return isInitialized == 1;
        }
        // Field 1 is required: any message lacking it, including the default instance, is reported
        // as uninitialised.
        if (!this.hasInferenceAttributes()) {
            this.memoizedIsInitialized = 0;
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fills the memoised size before any bytes are written; the returned value itself is not
        // needed here.
        this.getSerializedSize();
        if ((this.bitField0_ & 0x1) == 0x1) {
            output.writeUInt64(1, this.inferenceAttributes_);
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
            // Tag byte plus varint: for example 300 gives 1 + 2 = 3 bytes, 0 gives 2, and a value
            // at or above 2^63 (a negative long) takes 1 + 10 = 11.
            size += CodedOutputStream.computeUInt64Size(1, this.inferenceAttributes_);
        }
        size += this.getUnknownFields().getSerializedSize();
        // The assignment both caches the size and returns it.
        return this.memoizedSerializedSize = size;
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    public static PartnerService$ApkContext parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return PartnerService$ApkContext.PARSER.parseFrom(data);
    }

    public static PartnerService$ApkContext parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PartnerService$ApkContext.PARSER.parseFrom(data, extensionRegistry);
    }

    public static PartnerService$ApkContext parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return PartnerService$ApkContext.PARSER.parseFrom(data);
    }

    public static PartnerService$ApkContext parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PartnerService$ApkContext.PARSER.parseFrom(data, extensionRegistry);
    }

    public static PartnerService$ApkContext parseFrom(final InputStream input) throws InvalidProtocolBufferException {
        return PartnerService$ApkContext.PARSER.parseFrom(input);
    }

    public static PartnerService$ApkContext parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PartnerService$ApkContext.PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, so several messages can follow one another on the same
     * stream.
     */
    public static PartnerService$ApkContext parseDelimitedFrom(final InputStream input) throws InvalidProtocolBufferException {
        return PartnerService$ApkContext.PARSER.parseDelimitedFrom(input);
    }

    public static PartnerService$ApkContext parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PartnerService$ApkContext.PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    public static PartnerService$ApkContext parseFrom(final CodedInputStream input) throws InvalidProtocolBufferException {
        return PartnerService$ApkContext.PARSER.parseFrom(input);
    }

    public static PartnerService$ApkContext parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PartnerService$ApkContext.PARSER.parseFrom(input, extensionRegistry);
    }

    public static PartnerService$ApkContext$Builder newBuilder() {
        return PartnerService$ApkContext$Builder.create();
    }

    @Override
    public final PartnerService$ApkContext$Builder newBuilderForType() {
        return newBuilder();
    }

    public static PartnerService$ApkContext$Builder newBuilder(final PartnerService$ApkContext prototype) {
        // Starts an empty builder and merges this prototype's set fields and unknown fields into
        // it.
        return newBuilder().mergeFrom(prototype);
    }

    @Override
    public final PartnerService$ApkContext$Builder toBuilder() {
        return newBuilder(this);
    }

    @Override
    protected final PartnerService$ApkContext$Builder newBuilderForType(final GeneratedMessage.BuilderParent parent) {
        final PartnerService$ApkContext$Builder builder = new PartnerService$ApkContext$Builder(parent);
        return builder;
    }

    // Throws any throwable unchecked, so the constructor need not declare checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Runs after defaultInstance is assigned, so its single field is explicitly zeroed before
        // any caller can get it.
        PartnerService$ApkContext.defaultInstance.initFields();
    }
}
