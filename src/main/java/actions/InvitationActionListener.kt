package actions

/** The invitations screen, to which the invitation rows hand their taps (accept, cancel, the avatar). */
interface InvitationActionListener
