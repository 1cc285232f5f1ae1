package fr.quarevan.app.data.model

import android.content.res.Resources

/**
 * Holds the resources the partner cards take their descriptions from; PartnerRepositoryImpl reads
 * the texts through [resources].
 */
class PartnerDescriptionMapper(val resources: Resources)
