/*
 * Message type with a label, a repeated SettingItem list, a config submessage and several flags,
 * where bitField0_ bits mark which optional fields are set. A default instance is registered with
 * ProtoMessage at class load and serves newBuilder and dispatch; static setters mutate a given
 * message directly.
 */
package app.core;

import java.util.List;

public final class SettingsMessage2 extends ProtoMessage implements DownloadHostContract {

   private static final SettingsMessage2 DEFAULT_INSTANCE;
   private boolean active_;
   /**
    * Presence bits: 1 for version, 2 for label, 8 for selected, 64 for muted, as read by the has
    * methods and set by setLabel.
    */
   private int bitField0_;
   private ConfigMessage config_;
   private int version_;
   private ProtoList items_;
   private String label_;
   private boolean locked_;
   private boolean selected_;
   private boolean visible_;


   static {
      SettingsMessage2 msg = new SettingsMessage2();
      DEFAULT_INSTANCE = msg;
      ProtoMessage.registerDefaultInstance(SettingsMessage2.class, msg);
   }

   public SettingsMessage2() {
      this.label_ = "";
      this.items_ = ProtoMessage.emptyProtoList();
   }

   public static void setLabel(SettingsMessage2 message, String value) {
      message.bitField0_ |= 2;
      message.label_ = value;
   }

   public static void setItem(SettingsMessage2 message, int idx, SettingItem value) {
      // Calling getClass throws NullPointerException for a null value before the list is touched.
      value.getClass();
      ProtoList list = message.items_;
      // A shared unmodifiable list, such as the empty one set in the constructor, is replaced by a
      // mutable copy before set writes the index.
      if (!list.isModifiable()) {
         message.items_ = ProtoMessage.mutableCopy(list);
      }
      message.items_.set(idx, value);
   }

   public static SettingsBuilder newBuilder() {
      return (SettingsBuilder) DEFAULT_INSTANCE.createBuilder();
   }
   public static SettingsMessage2 getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public final ConfigMessage getConfig() {
      ConfigMessage config = this.config_;
      // An unset config returns ConfigMessage.getDefaultInstance() instead.
      if (config == null) {
         config = ConfigMessage.getDefaultInstance();
      }

      return config;
   }

   public final String getLabel() {
      return this.label_;
   }

   public final List getItemsList() {
      return this.items_;
   }

   public final boolean getActive() {
      return this.active_;
   }

   public final boolean getVisible() {
      return this.visible_;
   }

   public final boolean getLocked() {
      return this.locked_;
   }

   public final boolean hasSelected() {
      boolean set;
      if ((this.bitField0_ & 8) != 0) {
         set = true;
      } else {
         set = false;
      }

      return set;
   }

   public final boolean hasVersion() {
      boolean set;
      if ((this.bitField0_ & 1) != 0) {
         set = true;
      } else {
         set = false;
      }

      return set;
   }

   public final boolean hasMuted() {
      boolean set;
      if ((this.bitField0_ & 64) != 0) {
         set = true;
      } else {
         set = false;
      }

      return set;
   }

   @Override
   public final Object dispatch(int operation, Object param1, Object param2) {
      // Cases are keyed by operation minus one, so operation 1 returns byte 1, 3 builds message
      // info from the default instance and a field table, 4 a new message, 5 a new builder, 6 the
      // default instance; any other value returns null.
      switch (operation - 1) {
         case 0:
            return (byte)1;
         case 2:
            param1 = new Object[]{"", "", "", "", SettingItem.class, "", "", "", "", ""};
            return ProtoMessage.newMessageInfo(DEFAULT_INSTANCE, "", (Object[])param1);
         case 4:
            return new SettingsBuilder(null);
         case 5:
            return DEFAULT_INSTANCE;
         case 3:
            return new SettingsMessage2();
         default:
            return null;
      }
   }

   public final int getItemsCount() {
      return this.items_.size();
   }

   public final int getVersion() {
      return this.version_;
   }

   public final SettingItem getItem(int index) {
      return (SettingItem)this.items_.get(index);
   }

}
