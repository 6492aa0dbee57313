package leadscan

/** The lead form editor as its field rows' host (ViewClickListener 15: LeadScanFormEditFragment). */
interface LeadScanHostCallbacks
