package com.xm.bk.user.vm

private val InitRemindCallback: (Boolean) -> Unit = { /* do nothing */ }
