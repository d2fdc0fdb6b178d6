/*
 * Recognises keys with the controllerPicture_ prefix and strips it, so "controllerPicture_7"
 * yields "7" and any other key yields null.
 */
package com.lordemex.domain.controllerpicture;

public class ControllerPictureKeys {
   public static boolean hasPictureKeyPrefix(String key) {
      return key.startsWith("controllerPicture_");
   }

   public static String extractPictureId(String key) {
      return hasPictureKeyPrefix(key)?key.substring("controllerPicture_".length()):null;
   }
}
