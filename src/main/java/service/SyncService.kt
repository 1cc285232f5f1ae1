package service

/** The sync service a ServiceAggregator runs beside the data service (no caller reads a member of it). */
interface SyncService
