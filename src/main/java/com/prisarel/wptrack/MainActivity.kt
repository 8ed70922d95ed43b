package com.prisarel.wptrack

import android.content.DialogInterface

/**
 * Listener for dialog buttons whose click needs no action of its own.
 */
object NoOpDialogListener:DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface?, which: Int) {

    }

}
