package gamification

/** The user's levels over the photos count (PlateStorageHolder's gamification role). */
typealias GamificationRepository = unnamed.PlateStorageHolder
