/*
 * Holds a decoded partnerservice.Response: an optional ResultCode in field 1, a repeated list of
 * PackageReputation messages in field 2, and any fields the decoder did not recognise. PARSER
 * builds an instance through the private stream constructor, which reads tags until the end of
 * input and then freezes the list and the unknown fields. Every static parseFrom and
 * parseDelimitedFrom overload delegates to PARSER. Bit 0x1 of bitField0_ records whether the
 * result code was present, and both writeTo and getSerializedSize check it, so an absent code is
 * neither counted nor written. Validity and encoded size are each computed once and then cached in
 * the memoized fields.
 */
package com.lanretro.starmobile.protobuf;

import com.google.protobuf.AbstractParser;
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

/**
 * Protobuf type {@code partnerservice.Response}
 */
public final class PartnerService$Response extends
      GeneratedMessage
      implements PartnerService$ResponseOrBuilder {
   /**
    * Takes the builder's unknown fields and leaves both caches at -1, so they are computed on
    * first use.
    */
   PartnerService$Response(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.getUnknownFields();
   }

   /**
    * Used for the static default instance. The boolean is ignored, and the field defaults come
    * from the initFields call in the static block.
    */
   private PartnerService$Response(boolean noInit) {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
   }

   private static final long serialVersionUID = 0L;
   private static final PartnerService$Response defaultInstance;
   private final UnknownFieldSet unknownFields;
   /**
    * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
    */
   private byte memoizedIsInitialized;
   /**
    * Cache for getSerializedSize, -1 until the first computation.
    */
   private int memoizedSerializedSize;

   public static PartnerService$Response getDefaultInstance() {
      return defaultInstance;
   }

   @Override
   public final PartnerService$Response getDefaultInstanceForType() {
      return defaultInstance;
   }

   @Override
   public final UnknownFieldSet getUnknownFields() {
      return unknownFields;
   }

   /**
    * Decodes one message from the stream. A tag is the field number shifted left by three, ORed
    * with the wire type. So tag 8 is field 1 as a varint, and tag 18 is field 2 as a
    * length-delimited message.
    */
   private PartnerService$Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
         throws InvalidProtocolBufferException {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      // Sets the defaults first, so a message with no field 1 still reports UNKNOWN and a message
      // with no field 2 has an empty list.
      initFields();
      // Bit 0x2 records whether reputations_ has been replaced by a fresh ArrayList. Until then it
      // is the shared empty list from initFields, which cannot be added to.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      try {
         boolean done = false;
         while (!done) {
            // readTag returns 0 at the end of input, and that ends the loop.
            int tag = input.readTag();
            switch (tag) {
               case 0:
                  done = true;
                  break;
               default: {
                  // Any other tag is kept in unknownFieldsBuilder. parseUnknownField returns false
                  // for an end-group tag, which also stops reading.
                  if (!this.parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                     done = true;
                  }
                  break;
               }
               case 8:
                  int rawValue = input.readEnum();
                  PartnerService$ResultCode value =
                        PartnerService$ResultCode.valueOf(rawValue);
                  // A number with no constant, such as 9, is kept as a varint under field 1 in the
                  // unknown fields, so writeTo writes it back out. hasResultCode stays false, and
                  // getResultCode keeps returning UNKNOWN.
                  if (value == null) {
                     unknownFieldsBuilder.mergeVarintField(1, rawValue);
                  } else {
                     this.bitField0_ |= 0x1;
                     this.resultCode_ = value;
                  }
                  break;
               case 18:
                  if ((mutable_bitField0_ & 0x2) != 0x2) {
                     this.reputations_ = new ArrayList<com.lanretro.starmobile.protobuf.PartnerService$Response$PackageReputation>();
                     mutable_bitField0_ |= 0x2;
                  }
                  // Each occurrence of field 2 appends one element, so entries keep their wire
                  // order and duplicates are kept.
                  this.reputations_.add(input.readMessage(PartnerService$Response$PackageReputation.PARSER,
                        extensionRegistry));
                  break;
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // Attaches the fields decoded so far to the exception, so callers can inspect the partial
         // message.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Other I/O failures are reported as InvalidProtocolBufferException, with the same
         // partial message attached.
         throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
         // Runs on success and on failure alike, so even a partial message exposes a read-only
         // list. When no element was read, the list stays the shared empty list.
         if ((mutable_bitField0_ & 0x2) == 0x2) {
            this.reputations_ = Collections.unmodifiableList(this.reputations_);
         }
         // Built here, not at the top, so it includes every unknown field seen before reading
         // stopped.
         this.unknownFields = unknownFieldsBuilder.build();
         this.makeExtensionsImmutable();
      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return PartnerService.internal_static_partnerservice_Response_descriptor;
   }

   @Override
   protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
      return PartnerService.internal_static_partnerservice_Response_fieldAccessorTable.ensureFieldAccessorsInitialized(
            com.lanretro.starmobile.protobuf.PartnerService$Response.class,
            com.lanretro.starmobile.protobuf.PartnerService$Response$Builder.class);
   }

   /**
    * Each parse entry point below goes through this parser, which calls the stream constructor.
    */
   public static Parser<com.lanretro.starmobile.protobuf.PartnerService$Response> PARSER = new AbstractParser<PartnerService$Response>() {
      public PartnerService$Response parsePartialFrom(CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new PartnerService$Response(input, extensionRegistry);
      }
   };

   @Override
   public final Parser<PartnerService$Response> getParserForType() {
      return PARSER;
   }

   /**
    * Presence bits. 0x1 is set by the stream constructor only when field 1 was read with a known
    * number.
    */
   int bitField0_;
   public static final int RESULT_CODE_FIELD_NUMBER = 1;
   com.lanretro.starmobile.protobuf.PartnerService$ResultCode resultCode_;

   /**
    * <code>optional .partnerservice.ResultCode result_code = 1;</code>
    */
   @Override
   public final boolean hasResultCode() {
      // True only when field 1 carried a known number. getResultCode still returns UNKNOWN when
      // this is false.
      return ((this.bitField0_ & 0x1) == 0x1);
   }

   /**
    * <code>optional .partnerservice.ResultCode result_code = 1;</code>
    */
   @Override
   public final com.lanretro.starmobile.protobuf.PartnerService$ResultCode getResultCode() {
      return this.resultCode_;
   }

   public static final int REPUTATIONS_FIELD_NUMBER = 2;
   List<com.lanretro.starmobile.protobuf.PartnerService$Response$PackageReputation> reputations_;

   /**
    * <code>repeated .partnerservice.Response.PackageReputation reputations = 2;</code>
    */
   @Override
   public final List<com.lanretro.starmobile.protobuf.PartnerService$Response$PackageReputation> getReputationsList() {
      // Returns the stored list itself, not a copy. After parsing, this list is unmodifiable.
      return this.reputations_;
   }

   /**
    * <code>repeated .partnerservice.Response.PackageReputation reputations = 2;</code>
    */
   @Override
   public final List<? extends com.lanretro.starmobile.protobuf.PartnerService$Response$PackageReputationOrBuilder> getReputationsOrBuilderList() {
      // The same list object as getReputationsList, typed through the read-only interface.
      return this.reputations_;
   }

   /**
    * <code>repeated .partnerservice.Response.PackageReputation reputations = 2;</code>
    */
   @Override
   public final int getReputationsCount() {
      return this.reputations_.size();
   }

   /**
    * <code>repeated .partnerservice.Response.PackageReputation reputations = 2;</code>
    */
   @Override
   public final com.lanretro.starmobile.protobuf.PartnerService$Response$PackageReputation getReputations(int index) {
      // Throws IndexOutOfBoundsException for any index outside 0 to getReputationsCount() - 1.
      return this.reputations_.get(index);
   }

   /**
    * <code>repeated .partnerservice.Response.PackageReputation reputations = 2;</code>
    */
   @Override
   public final com.lanretro.starmobile.protobuf.PartnerService$Response$PackageReputationOrBuilder getReputationsOrBuilder(
         int index) {
      return this.reputations_.get(index);
   }

   /**
    * Called by the stream constructor and the static block. It gives field 1 the value UNKNOWN and
    * field 2 the shared, immutable empty list.
    */
   private void initFields() {
      this.resultCode_ = com.lanretro.starmobile.protobuf.PartnerService$ResultCode.UNKNOWN;
      this.reputations_ = Collections.emptyList();
   }

   @Override
   public final boolean isInitialized() {
      // No field at this level is required, so the result depends only on every nested reputation
      // being initialized. The first failing element stops the scan and caches 0.
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == -1) {
         for (int i = 0; i < this.getReputationsCount(); i++) {
            if (!this.getReputations(i).isInitialized()) {
               this.memoizedIsInitialized = 0;
               return false;
            }
         }
         this.memoizedIsInitialized = 1;
         return true;
      } else if (isInitialized == 1) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void writeTo(CodedOutputStream output) throws IOException {
      // Computes and caches the total size before writing. The writes below follow the same field
      // order and presence rule as that count.
      this.getSerializedSize();
      if ((this.bitField0_ & 0x1) == 0x1) {
         output.writeEnum(1, this.resultCode_.getNumber());
      }
      for (int i = 0; i < this.reputations_.size(); i++) {
         output.writeMessage(2, this.reputations_.get(i));
      }
      // Unknown fields, including unrecognised result codes, are written last, after the known
      // fields.
      this.getUnknownFields().writeTo(output);
   }

   @Override
   public final int getSerializedSize() {
      // Each present field adds its tag and its payload size. For example, a result code of
      // SUCCESS adds 2 bytes (one tag byte and one varint byte), and a 10-byte reputation adds 12
      // (tag byte, length byte and body).
      int size = this.memoizedSerializedSize;
      if (size == -1) {
         size = 0;
         if ((this.bitField0_ & 0x1) == 0x1) {
            size += CodedOutputStream.computeEnumSize(1, this.resultCode_.getNumber());
         }
         for (int i = 0; i < this.reputations_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(2, this.reputations_.get(i));
         }
         size += this.getUnknownFields().getSerializedSize();
         // Stored so later calls, including the one at the start of writeTo, skip the recount.
         this.memoizedSerializedSize = size;
      }
      return size;
   }

   @Override
   protected final Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
   }

   public static PartnerService$Response parseFrom(ByteString data)
         throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static PartnerService$Response parseFrom(ByteString data,
         ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static PartnerService$Response parseFrom(byte[] data)
         throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static PartnerService$Response parseFrom(byte[] data,
         ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static PartnerService$Response parseFrom(InputStream input)
         throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
   }

   public static PartnerService$Response parseFrom(InputStream input,
         ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
   }

   public static PartnerService$Response parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
   }

   public static PartnerService$Response parseDelimitedFrom(InputStream input,
         ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
   }

   public static PartnerService$Response parseFrom(CodedInputStream input)
         throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
   }

   public static PartnerService$Response parseFrom(CodedInputStream input,
         ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
   }

   public static com.lanretro.starmobile.protobuf.PartnerService$Response$Builder newBuilder() {
      return PartnerService$Response$Builder.create();
   }

   @Override
   public final com.lanretro.starmobile.protobuf.PartnerService$Response$Builder newBuilderForType() {
      return newBuilder();
   }

   public static com.lanretro.starmobile.protobuf.PartnerService$Response$Builder newBuilder(
         com.lanretro.starmobile.protobuf.PartnerService$Response prototype) {
      // Starts from an empty builder and merges the prototype's fields into it.
      return newBuilder().mergeFrom(prototype);
   }

   @Override
   public final com.lanretro.starmobile.protobuf.PartnerService$Response$Builder toBuilder() {
      return newBuilder(this);
   }

   @Override
   protected final com.lanretro.starmobile.protobuf.PartnerService$Response$Builder newBuilderForType(
         GeneratedMessage.BuilderParent parent) {
      PartnerService$Response$Builder builder = new PartnerService$Response$Builder(parent);
      return builder;
   }

   static {
      // The default instance has no presence bits set, a result code of UNKNOWN and an empty list.
      // getDefaultInstance and getDefaultInstanceForType both return it.
      defaultInstance = new PartnerService$Response(true);
      defaultInstance.initFields();
   }
}
