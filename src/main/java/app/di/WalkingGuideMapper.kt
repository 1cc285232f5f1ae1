/*
 * Holds a WalkingGuideStepRoomMapper and declares no behaviour of its own.
 */
package app.di

class WalkingGuideMapper(val walkingGuideStepRoomMapper: WalkingGuideStepRoomMapper)
