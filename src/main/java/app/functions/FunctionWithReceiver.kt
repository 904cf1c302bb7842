package app.functions

import kotlin.jvm.internal.FunctionBase
import qg.g0_2

/** A [Function] that is also a [FunctionBase]. */
@g0_2
interface FunctionWithReceiver<out R> : Function<R>, FunctionBase<R>
