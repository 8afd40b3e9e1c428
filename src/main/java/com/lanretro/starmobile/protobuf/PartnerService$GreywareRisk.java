/*
 * Immutable protobuf message holding an optional name string (field 1), a repeated list of
 * behavior messages (field 2), and any fields it does not recognize. Instances come from three
 * places: the stream-parsing constructor (reached through PARSER, which every static parse method
 * delegates to), a builder, or the shared default instance. The name is stored as either a String
 * or a ByteString, and each getter converts it on demand and caches the converted form back into
 * name_. The serialized size is computed once and memoized. Bit 0x1 of bitField0_ alone decides
 * whether the name is written and counted.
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

public final class PartnerService$GreywareRisk extends GeneratedMessage
  implements PartnerService$GreywareRiskOrBuilder
{
  private static final PartnerService$GreywareRisk defaultInstance;
  /**
   * Shared parser that every static parseFrom and parseDelimitedFrom overload below hands its
   * input to.
   */
  public static Parser<PartnerService$GreywareRisk> PARSER = new PartnerService$GreywareRisk$1();
  public static final int NAME_FIELD_NUMBER = 1;
  public static final int BEHAVIOR_LIST_FIELD_NUMBER = 2;
  private static final long serialVersionUID = 0L;
  private final UnknownFieldSet unknownFields;
  /**
   * Presence bits. Only 0x1 is used, set when field 1 was parsed or built, and read by hasName,
   * writeTo and getSerializedSize.
   */
  int bitField0_;
  /**
   * Holds either a String or a ByteString. getName and getNameBytes replace it with whichever form
   * they last produced.
   */
  Object name_;
  List<PartnerService$GreywareBehavior> behaviorList_;
  /**
   * -1 means not yet checked, and 1 means initialized.
   */
  private byte memoizedIsInitialized;
  /**
   * -1 means not computed. Caching is sound only because no field changes after construction.
   */
  private int memoizedSerializedSize;
  
  PartnerService$GreywareRisk(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
  {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    // Sets the defaults first, so a message with no field 1 reads as "" and one with no field 2
    // has an empty list.
    initFields();
    // Local flag, separate from bitField0_. Bit 0x2 records that behaviorList_ has been swapped
    // for a fresh mutable list during this parse.
    int mutable_bitField0_ = 0;
    
    UnknownFieldSet.Builder localBuilder = UnknownFieldSet.newBuilder();
    
    try
    {
      boolean done = false;
      while (!done)
      {
        // Each tag is (field number << 3) | wire type. So 10 = 1<<3|2 is field 1 length-delimited,
        // 18 = 2<<3|2 is field 2 length-delimited, and 0 marks end of input.
        int tag = paramCodedInputStream.readTag();
        switch (tag)
        {
        case 0: 
          done = true;
          break;
        case 10: 
          this.bitField0_ |= 0x1;
          this.name_ = paramCodedInputStream.readBytes();
          break;
        case 18: 
          // The first field-2 entry replaces the immutable empty default with an ArrayList, and
          // later entries append to it. Without the check, each entry would discard the ones
          // before it.
          if ((mutable_bitField0_ & 0x2) != 2)
          {
            this.behaviorList_ = new ArrayList<>();
            mutable_bitField0_ |= 0x2;
          }
          this.behaviorList_.add(paramCodedInputStream.readMessage(PartnerService$GreywareBehavior.PARSER, paramExtensionRegistryLite));
          break;
        default: 
          // Unrecognized tags are kept in localBuilder so they survive re-serialization. A false
          // return ends the loop.
          if (!parseUnknownField(paramCodedInputStream, localBuilder, paramExtensionRegistryLite, tag)) {
            done = true;
          }
          break;
        }
      }
    }
    catch (InvalidProtocolBufferException e)
    {
      // Attaches the partly filled message to the exception before rethrowing it unchecked.
      throw sneakyThrow(e.setUnfinishedMessage(this));
    }
    catch (IOException e)
    {
      // Other I/O failures are wrapped as InvalidProtocolBufferException, carrying the same
      // partial message.
      throw sneakyThrow(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
    }
    finally
    {
      // Runs on success and on failure alike, so even the partial message attached to an exception
      // has a frozen list and its unknown fields set.
      if ((mutable_bitField0_ & 0x2) == 2) {
        this.behaviorList_ = Collections.unmodifiableList(this.behaviorList_);
      }
      this.unknownFields = localBuilder.build();
      makeExtensionsImmutable();
    }
  }
  
  /**
   * Builds from a builder. Field values are filled in by the builder side, and here only the
   * caches and unknown fields are set.
   */
  PartnerService$GreywareRisk(GeneratedMessage.Builder<?> paramBuilder)
  {
    super(paramBuilder);
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    this.unknownFields = paramBuilder.getUnknownFields();
  }
  
  /**
   * Used only by the static initializer to create defaultInstance. Its fields are filled
   * afterwards by initFields.
   */
  private PartnerService$GreywareRisk(boolean paramBoolean)
  {
    this.memoizedIsInitialized = -1;
    this.memoizedSerializedSize = -1;
    this.unknownFields = UnknownFieldSet.getDefaultInstance();
  }
  
  public static PartnerService$GreywareRisk getDefaultInstance()
  {
    return defaultInstance;
  }
  
  public final PartnerService$GreywareRisk getDefaultInstanceForType()
  {
    return defaultInstance;
  }
  
  public final UnknownFieldSet getUnknownFields()
  {
    return this.unknownFields;
  }
  
  public static final Descriptors.Descriptor getDescriptor()
  {
    return PartnerService.internal_static_partnerservice_GreywareRisk_descriptor;
  }
  
  protected final GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
  {
    return PartnerService.internal_static_partnerservice_GreywareRisk_fieldAccessorTable.ensureFieldAccessorsInitialized(PartnerService$GreywareRisk.class, PartnerService$GreywareRisk$Builder.class);
  }
  
  public final Parser<PartnerService$GreywareRisk> getParserForType()
  {
    return PARSER;
  }
  
  public final boolean hasName()
  {
    return (this.bitField0_ & 0x1) == 1;
  }
  
  /**
   * Decodes a ByteString name as UTF-8. The String is cached only when the bytes are valid UTF-8,
   * so invalid input keeps its raw bytes for getNameBytes and writeTo.
   */
  public final String getName()
  {
    Object localObject = this.name_;
    if ((localObject instanceof String)) {
      return (String)localObject;
    }
    ByteString localByteString = (ByteString)localObject;
    String str = localByteString.toStringUtf8();
    if (localByteString.isValidUtf8()) {
      this.name_ = str;
    }
    return str;
  }
  
  /**
   * Encodes a String name to UTF-8 once and caches the ByteString, so repeated size and write
   * calls reuse it.
   */
  public final ByteString getNameBytes()
  {
    Object localObject = this.name_;
    if ((localObject instanceof String))
    {
      ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
      this.name_ = localByteString;
      return localByteString;
    }
    return (ByteString)localObject;
  }
  
  public final List<PartnerService$GreywareBehavior> getBehaviorListList()
  {
    return this.behaviorList_;
  }
  
  /**
   * Returns the same list object as getBehaviorListList, typed through the OrBuilder interface.
   */
  public final List<? extends PartnerService$GreywareBehaviorOrBuilder> getBehaviorListOrBuilderList()
  {
    return this.behaviorList_;
  }
  
  public final int getBehaviorListCount()
  {
    return this.behaviorList_.size();
  }
  
  /**
   * An index outside 0..count-1 throws IndexOutOfBoundsException from the list.
   */
  public final PartnerService$GreywareBehavior getBehaviorList(int paramInt)
  {
    return this.behaviorList_.get(paramInt);
  }
  
  public final PartnerService$GreywareBehaviorOrBuilder getBehaviorListOrBuilder(int paramInt)
  {
    return this.behaviorList_.get(paramInt);
  }
  
  private void initFields()
  {
    this.name_ = "";
    this.behaviorList_ = Collections.emptyList();
  }
  
  /**
   * No required fields are checked, so after the first call this always returns true from the
   * memoized 1.
   */
  public final boolean isInitialized()
  {
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized != -1) {
      return isInitialized == 1;
    }
    this.memoizedIsInitialized = 1;
    return true;
  }
  
  public final void writeTo(CodedOutputStream paramCodedOutputStream)
    throws IOException
  {
    // Computes and memoizes the size before anything is written.
    getSerializedSize();
    // Writes the name whenever the presence bit is set, even if it is an empty string. A default
    // message writes nothing for field 1.
    if ((this.bitField0_ & 0x1) == 1) {
      paramCodedOutputStream.writeBytes(1, getNameBytes());
    }
    for (int i = 0; i < this.behaviorList_.size(); i++) {
      paramCodedOutputStream.writeMessage(2, this.behaviorList_.get(i));
    }
    getUnknownFields().writeTo(paramCodedOutputStream);
  }
  
  /**
   * Example: name "ab" costs 1 tag byte, 1 length byte and 2 data bytes, for 4 bytes. Each
   * behavior adds its tag, its length prefix and its own size, and unknown fields are added last.
   */
  public final int getSerializedSize()
  {
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if ((this.bitField0_ & 0x1) == 1) {
      size += CodedOutputStream.computeBytesSize(1, getNameBytes());
    }
    for (int i = 0; i < this.behaviorList_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(2, this.behaviorList_.get(i));
    }
    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }
  
  protected final Object writeReplace() throws ObjectStreamException
  {
    return super.writeReplace();
  }
  
  public static PartnerService$GreywareRisk parseFrom(ByteString paramByteString)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramByteString);
  }
  
  public static PartnerService$GreywareRisk parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
  }
  
  public static PartnerService$GreywareRisk parseFrom(byte[] paramArrayOfByte)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramArrayOfByte);
  }
  
  public static PartnerService$GreywareRisk parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
  }
  
  public static PartnerService$GreywareRisk parseFrom(InputStream paramInputStream)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramInputStream);
  }
  
  public static PartnerService$GreywareRisk parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramInputStream, paramExtensionRegistryLite);
  }
  
  public static PartnerService$GreywareRisk parseDelimitedFrom(InputStream paramInputStream)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseDelimitedFrom(paramInputStream);
  }
  
  public static PartnerService$GreywareRisk parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseDelimitedFrom(paramInputStream, paramExtensionRegistryLite);
  }
  
  public static PartnerService$GreywareRisk parseFrom(CodedInputStream paramCodedInputStream)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramCodedInputStream);
  }
  
  public static PartnerService$GreywareRisk parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
    throws InvalidProtocolBufferException
  {
    return PARSER.parseFrom(paramCodedInputStream, paramExtensionRegistryLite);
  }
  
  public static PartnerService$GreywareRisk$Builder newBuilder()
  {
    return PartnerService$GreywareRisk$Builder.create();
  }
  
  public final PartnerService$GreywareRisk$Builder newBuilderForType()
  {
    return newBuilder();
  }
  
  /**
   * Returns a new builder pre-filled with a copy of the given message's fields through mergeFrom.
   */
  public static PartnerService$GreywareRisk$Builder newBuilder(PartnerService$GreywareRisk paramGreywareRisk)
  {
    return newBuilder().mergeFrom(paramGreywareRisk);
  }
  
  public final PartnerService$GreywareRisk$Builder toBuilder()
  {
    return newBuilder(this);
  }
  
  /**
   * Creates a builder bound to a parent builder, for use when this message is edited as part of an
   * enclosing message's builder.
   */
  protected final PartnerService$GreywareRisk$Builder newBuilderForType(GeneratedMessage.BuilderParent paramBuilderParent)
  {
    PartnerService$GreywareRisk$Builder localBuilder = new PartnerService$GreywareRisk$Builder(paramBuilderParent);
    return localBuilder;
  }
  
  // Rethrows a checked exception from the constructor, which declares none.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable paramThrowable)
    throws T
  {
    throw (T)paramThrowable;
  }
  
  /**
   * Creates the shared default with name "" and an empty behavior list, and no presence bits set.
   */
  static
  {
    defaultInstance = new PartnerService$GreywareRisk(true);
    defaultInstance.initFields();
  }
}
