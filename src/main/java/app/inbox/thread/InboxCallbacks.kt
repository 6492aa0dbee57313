package app.inbox.thread

/**
 * What the message rows of an inbox thread are handed as their callbacks: the thread screen
 * (InboxThreadFragment), to which a resend (ClickDispatcher 9) and an author's avatar
 * (ViewClickListener 28) are passed on.
 */
interface InboxCallbacks
