/*
 * Declares a ViewModel with no state, fields or methods of its own.
 */
package com.xm.bk.user.vm

import androidx.lifecycle.ViewModel

class MineViewModel : ViewModel() {

}
