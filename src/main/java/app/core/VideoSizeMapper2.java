/*
 * Converts between the UI and API video size enums, each mapping LOWRES, SD, HD and HD4K to the
 * same-named constant; null converts to null. Each direction indexes a WhenMappings table by the
 * constant's ordinal to get a case number, and a constant with no entry reads 0, falls to default
 * and throws NoWhenBranchMatchedException.
 */
package app.core;

import kotlin.NoWhenBranchMatchedException;
import com.miririx.api.studio.enums.VideoSizeTypeEnum;

public final class VideoSizeMapper2 {
   public static final VideoSizeMapper2 INSTANCE = new VideoSizeMapper2();

   public static final VideoSizeTypeEnum toApiSize(com.miririx.ui.enums.VideoSizeTypeEnum size) {
      if (size == null) {
         return null;
      } else {
         // E.g. UI HD: the table holds 3 at HD's ordinal, so case 3 returns API HD.
         switch (WhenMappings.$SwitchMap$com$shutterstock$ui$enums$VideoSizeTypeEnum[size.ordinal()]) {
            case 1:
               return VideoSizeTypeEnum.LOWRES;
            case 2:
               return VideoSizeTypeEnum.SD;
            case 3:
               return VideoSizeTypeEnum.HD;
            case 4:
               return VideoSizeTypeEnum.HD4K;
            default:
               throw new NoWhenBranchMatchedException();
         }
      }
   }

   public static final com.miririx.ui.enums.VideoSizeTypeEnum toUiSize(VideoSizeTypeEnum size) {
      if (size == null) {
         return null;
      } else {
         // Mirrors toApiSize with the API table, e.g. API SD holds 2 and returns UI SD.
         switch (WhenMappings.$SwitchMap$com$shutterstock$api$studio$enums$VideoSizeTypeEnum[size.ordinal()]) {
            case 1:
               return com.miririx.ui.enums.VideoSizeTypeEnum.LOWRES;
            case 2:
               return com.miririx.ui.enums.VideoSizeTypeEnum.SD;
            case 3:
               return com.miririx.ui.enums.VideoSizeTypeEnum.HD;
            case 4:
               return com.miririx.ui.enums.VideoSizeTypeEnum.HD4K;
            default:
               throw new NoWhenBranchMatchedException();
         }
      }
   }

   /**
    * Holds one ordinal-to-case table per direction, built once when the class first loads.
    */
   public abstract static class WhenMappings {
      public static final int[] $SwitchMap$com$shutterstock$ui$enums$VideoSizeTypeEnum;
      public static final int[] $SwitchMap$com$shutterstock$api$studio$enums$VideoSizeTypeEnum;

      static {
         // Tables are sized to each enum's constant count, with unlisted slots left 0.
         int[] uiMapping = new int[com.miririx.ui.enums.VideoSizeTypeEnum.values().length];
         // Each try catches NoSuchFieldError so a constant missing from the enum at runtime leaves
         // its slot 0 instead of failing class initialization.
         try {
            uiMapping[com.miririx.ui.enums.VideoSizeTypeEnum.LOWRES.ordinal()] = 1;
         } catch (NoSuchFieldError e) {}
         try {
            uiMapping[com.miririx.ui.enums.VideoSizeTypeEnum.SD.ordinal()] = 2;
         } catch (NoSuchFieldError e) {}
         try {
            uiMapping[com.miririx.ui.enums.VideoSizeTypeEnum.HD.ordinal()] = 3;
         } catch (NoSuchFieldError e) {}
         try {
            uiMapping[com.miririx.ui.enums.VideoSizeTypeEnum.HD4K.ordinal()] = 4;
         } catch (NoSuchFieldError e) {}
         $SwitchMap$com$shutterstock$ui$enums$VideoSizeTypeEnum = uiMapping;
         // Same layout for the API enum, used by toUiSize.
         int[] apiMapping = new int[VideoSizeTypeEnum.values().length];
         try {
            apiMapping[VideoSizeTypeEnum.LOWRES.ordinal()] = 1;
         } catch (NoSuchFieldError e) {}
         try {
            apiMapping[VideoSizeTypeEnum.SD.ordinal()] = 2;
         } catch (NoSuchFieldError e) {}
         try {
            apiMapping[VideoSizeTypeEnum.HD.ordinal()] = 3;
         } catch (NoSuchFieldError e) {}
         try {
            apiMapping[VideoSizeTypeEnum.HD4K.ordinal()] = 4;
         } catch (NoSuchFieldError e) {}
         $SwitchMap$com$shutterstock$api$studio$enums$VideoSizeTypeEnum = apiMapping;
      }
   }
}
