/*
 * Builds a new WalkingGuideMapper around a new WalkingGuideStepRoomMapper on every get, sharing no
 * instances.
 */
package app.di;

import dagger.internal.Factory;

public final class SimpleFactory implements Factory {
   @Override
   public final Object get() {
      WalkingGuideStepRoomMapper stepMapper = new WalkingGuideStepRoomMapper();
      WalkingGuideMapper guideMapper = new WalkingGuideMapper(stepMapper);
      return guideMapper;
   }
}
