package app.partner

/** A stored preference that [app.service.SettingsService.preferenceFlow] hands out; no caller reads one yet. */
class PartnerPreference
