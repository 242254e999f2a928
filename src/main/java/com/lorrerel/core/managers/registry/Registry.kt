package com.lorrerel.core.managers.registry

import com.lorrerel.core.managers.session.AppSession as Session

/** Where the settings screens reach the session: Registry.AppSession is the account's session. */
object Registry {
    @JvmField
    val AppSession: Session.AccountSession = Session.AccountSession
}
