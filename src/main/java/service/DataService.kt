package service

/** The data service a DataServiceWorker runs over (no caller reads a member of it). */
interface DataService
