/*
 * Protocol-buffer message holding a repeated field 1 of Item messages plus any unknown fields. The
 * stream constructor reads tags until the end of input, collects items into a list that it freezes
 * afterwards, and keeps unrecognized fields for re-serialization. The Builder collects items
 * copy-on-write, with bit 0 of bitField0_ marking that it owns a mutable list, and buildPartial
 * hands its frozen list to a new message. Serialized size and initialization status are memoized
 * on the message, with -1 meaning not yet computed.
 */
package app.core;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageList extends AbstractMessage implements MessageOrBuilder {
    /**
     * Builder.mergeFrom on a stream parses through this, so each parse constructs a fresh message
     * with the stream constructor.
     */
    public static Parser PARSER;
    public static final MessageList DEFAULT_INSTANCE;
    /**
     * Tri-state cache for isInitialized: -1 unknown, 0 false, 1 true.
     */
    public byte memoizedIsInitialized;
    public int memoizedSerializedSize;
    public List<Item> items;
    public final UnknownFieldSet unknownFields;

    static {
        MessageList.PARSER = new AbstractParser() {
            @Override
            public MessageList parsePartialFrom(final CodedInputStream codedInputStream, final ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
                return new MessageList(codedInputStream, extensionRegistry, (ProtoSyntheticMarker)null);
            }
        };
        (DEFAULT_INSTANCE = new MessageList(true)).initFields();
    }

    /**
     * The marker argument only gives a distinct signature; parsing happens in the two-argument
     * constructor.
     */
    public MessageList(final CodedInputStream codedInputStream, final ExtensionRegistry extensionRegistry, final ProtoSyntheticMarker protoSyntheticMarker) throws InvalidProtocolBufferException {
        this(codedInputStream, extensionRegistry);
    }
    
    public MessageList(final AbstractBuilder abstractBuilder) {
        super(abstractBuilder);
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Items are not set here; buildPartial assigns them through setItems right after
        // construction.
        this.unknownFields = abstractBuilder.getUnknownFields();
    }
    
    public MessageList(final AbstractBuilder abstractBuilder, final ProtoSyntheticMarker protoSyntheticMarker) {
        this(abstractBuilder);
    }
    
    /**
     * Only the default instance uses this; its items come from initFields and it has no unknown
     * fields.
     */
    public MessageList(final boolean b) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = UnknownFieldSet.EMPTY;
    }
    
    public MessageList(final CodedInputStream codedInputStream, final ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        // Starts with the shared empty list so a message without any field-1 entries still has a
        // non-null items list.
        this.initFields();
        final UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        final CodedOutputStream unknownFieldsOutput = CodedOutputStream.newInstance(unknownFieldsBuilder, 1);
        boolean done = false;
        boolean itemsMutable = false;
        try {
            while (!done) {
                final int tag = codedInputStream.readTag();
                // Tag 0 means the input has ended.
                if (tag == 0) {
                    done = true;
                }
                else if (tag == 10) {
                    // The shared empty list is replaced by a private ArrayList on the first item
                    // only.
                    if (!itemsMutable) {
                        this.items = new ArrayList<Item>();
                        itemsMutable = true;
                    }
                    this.items.add((Item)codedInputStream.readMessage(Item.PARSER, extensionRegistry));
                }
                else if (!this.parseUnknownField(codedInputStream, unknownFieldsOutput, extensionRegistry, tag)) {
                    done = true;
                }
            }
        }
        catch (InvalidProtocolBufferException ex) {
            // The partial message travels with the exception so Builder.mergeFrom can still merge
            // what was read.
            throw ex.setUnfinishedMessage(this);
        }
        catch (IOException ex) {
            // Other I/O failures are wrapped into the protocol exception, carrying the same
            // partial message.
            throw new InvalidProtocolBufferException(ex.getMessage()).setUnfinishedMessage(this);
        }
        finally {
            // Runs on success and failure alike, so a partial message does not expose a mutable
            // list.
            if (itemsMutable) {
                this.items = Collections.unmodifiableList(this.items);
            }
            try {
                unknownFieldsOutput.flush();
            }
            finally {
                // The nested finally assigns the final unknownFields even if flush throws.
                this.unknownFields = unknownFieldsBuilder.build();
            }
            this.makeImmutable();
        }
    }

    public static List<Item> getItems(final MessageList list) {
        return list.items;
    }

    public static List<Item> setItems(final MessageList list, final List<Item> items) {
        list.items = items;
        return items;
    }

    public static UnknownFieldSet getUnknownFields(final MessageList list) {
        return list.unknownFields;
    }
    
    public static MessageList getDefaultInstance() {
        return MessageList.DEFAULT_INSTANCE;
    }
    
    private void initFields() {
        this.items = Collections.emptyList();
    }
    
    public static Builder newBuilder() {
        return Builder.create();
    }
    
    public static Builder newBuilder(final MessageList list) {
        return newBuilder().mergeFrom(list);
    }
    
    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }
    
    @Override
    public Builder toBuilder() {
        return newBuilder(this);
    }
    
    @Override
    public final boolean isInitialized() {
        final byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        // A message is initialized only when each item is; the first failing item caches 0. With
        // no items the loop is skipped and 1 is cached.
        for (int i = 0; i < this.getItemsCount(); ++i) {
            if (!this.getItem(i).isInitialized()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
    
    @Override
    public int getSerializedSize() {
        final int memoizedSerializedSize = this.memoizedSerializedSize;
        if (memoizedSerializedSize != -1) {
            return memoizedSerializedSize;
        }
        // Each item costs its tag, length prefix and body; one item with a 5-byte body adds 1 + 1
        // + 5 = 7.
        int n = 0;
        for (int i = 0; i < this.items.size(); ++i) {
            n += CodedOutputStream.computeMessageSize(1, (MessageLite)this.items.get(i));
        }
        // Unknown fields count toward the size; caching is sound because the message's fields are
        // not changed after construction.
        return this.memoizedSerializedSize = n + this.unknownFields.size();
    }
    
    @Override
    public void writeTo(final CodedOutputStream codedOutputStream) {
        // Fills the size cache before writing; the returned value itself is not used here.
        this.getSerializedSize();
        for (int i = 0; i < this.items.size(); ++i) {
            codedOutputStream.writeMessage(1, (MessageLite)this.items.get(i));
        }
        // Unknown fields are written after the items, so fields this class does not know survive a
        // round trip.
        codedOutputStream.writeRawBytes(this.unknownFields);
    }

    public Item getItem(final int index) {
        return this.items.get(index);
    }

    public int getItemsCount() {
        return this.items.size();
    }
    
    public static final class Builder extends AbstractBuilder implements MessageOrBuilder
    {
        /**
         * Bit 0 is set while items is a private ArrayList owned by this builder and clear while
         * the list may be shared with a message.
         */
        public int bitField0_;
        public List<Item> items;
        
        public Builder() {
            this.items = Collections.emptyList();
            this.initFields();
        }
        
        public static Builder create() {
            return createBuilder();
        }
        
        public static Builder createBuilder() {
            return new Builder();
        }
        
        /**
         * Copy-on-write: the current list, possibly shared with a message, is copied before the
         * first change.
         */
        public final void ensureItemsIsMutable() {
            if ((this.bitField0_ & 0x1) != 0x1) {
                this.items = new ArrayList<Item>(this.items);
                this.bitField0_ |= 0x1;
            }
        }
        
        private void initFields() {
        }
        
        @Override
        public MessageList build() {
            // Unlike buildPartial, build throws when any item is not initialized.
            final MessageList buildPartial = this.buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw Errors.DEFAULT.newUninitializedMessageException(buildPartial);
        }
        
        public MessageList buildPartial() {
            final MessageList list = new MessageList(this, (ProtoSyntheticMarker)null);
            // Freezing the list and clearing bit 0 means the next builder change copies it instead
            // of altering the list the new message now holds.
            if ((this.bitField0_ & 0x1) == 0x1) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField0_ &= 0xFFFFFFFE;
            }
            MessageList.setItems(list, this.items);
            return list;
        }
        
        @Override
        public Builder clone() {
            // Going through buildPartial leaves both builders sharing a frozen list, each copying
            // it on its next change.
            return createBuilder().mergeFrom(this.buildPartial());
        }
        
        @Override
        public Builder mergeFrom(final CodedInputStream codedInputStream, final ExtensionRegistry extensionRegistry) throws InvalidProtocolBufferException {
            MessageList parsedMessage = null;
            try {
                parsedMessage = (MessageList)MessageList.PARSER.parsePartialFrom(codedInputStream, extensionRegistry);
            }
            catch (InvalidProtocolBufferException ex) {
                // The finally block still merges whatever was parsed before the exception is
                // rethrown.
                parsedMessage = (MessageList)ex.getUnfinishedMessage();
                throw ex;
            }
            finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public AbstractMessage.AbstractBuilder mergeFrom(final AbstractMessage abstractMessage) {
            return this.mergeFrom((MessageList)abstractMessage);
        }
        
        public Builder mergeFrom(final MessageList list) {
            if (list == MessageList.getDefaultInstance()) {
                return this;
            }
            if (!MessageList.getItems(list).isEmpty()) {
                // An empty builder adopts the other message's frozen list and clears bit 0, so a
                // later add copies it first.
                if (this.items.isEmpty()) {
                    this.items = MessageList.getItems(list);
                    this.bitField0_ &= 0xFFFFFFFE;
                }
                else {
                    // Otherwise the list is copied if needed and appended to; a builder with 2
                    // items merging 3 ends with 5, in that order.
                    this.ensureItemsIsMutable();
                    this.items.addAll(MessageList.getItems(list));
                }
            }
            this.setUnknownFields(this.getUnknownFields().mergeFrom(MessageList.getUnknownFields(list)));
            return this;
        }
    }
}
