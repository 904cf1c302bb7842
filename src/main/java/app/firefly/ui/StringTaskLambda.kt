/*
 * Runs source.execute(key) as a two-argument suspend lambda over a CoroutineScope, keeping its own
 * resume state in label instead of using a suspend block. A caller invokes it with a scope and a
 * continuation, and invoke asks create for a fresh copy bound to that continuation. It then starts
 * the copy by passing Result.success(Unit) to invokeSuspend. invokeSuspend uses label to tell a
 * first start (0) from a resume after execute suspended (1), and returns either the suspension
 * marker or Unit. The variant number is carried into every copy, but all fourteen branches of each
 * when run the same steps, and the file-level Suppress lets the code use otherwise inaccessible
 * coroutine internals such as SuspendLambda and make unchecked continuation casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.firefly.ui

import androidx.camera.core.impl.utils.f_2
import app.material.ExportUseCase
import app.ui.premium.CoroutineErrors
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * The constructor arguments are the whole captured state: source and key feed the execute call,
 * completion is the continuation resumed when this lambda finishes, and variant picks a when
 * branch. SuspendLambda is given arity 2 to match the Function2 signature, so the scope and the
 * continuation line up with invoke's two parameters.
 */
class StringTaskLambda(
    val source: ExportUseCase,
    val key: String,
    completion: Continuation<Any?>?,
    val variant: Int
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Resume state of one run: 0 before the first invokeSuspend, 1 once execute has been started.
     * It lives on the instance, and invoke never runs this object itself but always goes through
     * create, so two runs never share a label.
     */
    var label = 0


     /**
      * Builds the instance that actually runs, copying source, key and variant and binding it to
      * completion. The value argument (the scope passed by invoke) is ignored, and the returned
      * object starts with label 0 whatever this one's label is.
      */
     override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        when (variant) {
            0 -> {
                val source = this.source
                val key = this.key
                return StringTaskLambda(source, key, completion as Continuation<Any?>, 0)
            }

            1 -> {
                val source2 = this.source
                val key2 = this.key
                return StringTaskLambda(source2, key2, completion as Continuation<Any?>, 1)
            }

            2 -> {
                val source3 = this.source
                val key3 = this.key
                return StringTaskLambda(source3, key3, completion as Continuation<Any?>, 2)
            }

            3 -> {
                val source4 = this.source
                val key4 = this.key
                return StringTaskLambda(source4, key4, completion as Continuation<Any?>, 3)
            }

            4 -> {
                val source5 = this.source
                val key5 = this.key
                return StringTaskLambda(source5, key5, completion as Continuation<Any?>, 4)
            }

            5 -> {
                val source6 = this.source
                val key6 = this.key
                return StringTaskLambda(source6, key6, completion as Continuation<Any?>, 5)
            }

            6 -> {
                val source7 = this.source
                val key7 = this.key
                return StringTaskLambda(source7, key7, completion as Continuation<Any?>, 6)
            }

            7 -> {
                val source8 = this.source
                val key8 = this.key
                return StringTaskLambda(source8, key8, completion as Continuation<Any?>, 7)
            }

            8 -> {
                val source9 = this.source
                val key9 = this.key
                return StringTaskLambda(source9, key9, completion as Continuation<Any?>, 8)
            }

            9 -> {
                val source10 = this.source
                val key10 = this.key
                return StringTaskLambda(source10, key10, completion as Continuation<Any?>, 9)
            }

            10 -> {
                val source11 = this.source
                val key11 = this.key
                return StringTaskLambda(source11, key11, completion as Continuation<Any?>, 10)
            }

            11 -> {
                val source12 = this.source
                val key12 = this.key
                return StringTaskLambda(source12, key12, completion as Continuation<Any?>, 11)
            }

            12 -> {
                val source13 = this.source
                val key13 = this.key
                return StringTaskLambda(source13, key13, completion as Continuation<Any?>, 12)
            }

            else -> {
                val source14 = this.source
                val key14 = this.key
                // Any variant outside 0..12, such as 20 or -1, becomes 13 here, so after one
                // create every variant lies in 0..13; the else branches of invoke and
                // invokeSuspend then handle it the same way.
                return StringTaskLambda(source14, key14, completion as Continuation<Any?>, 13)
            }
        }
    }

     /**
      * Entry point when the lambda is called as a Function2: p2 becomes the completion of the new
      * instance, and Result.success(Unit) only serves as the start value, used by label 0 solely
      * as the argument to f_2.M. The return is either COROUTINE_SUSPENDED, meaning p2 will be
      * resumed later, or Unit when execute finished without suspending.
      */
     override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        when (variant) {
            // The cast is needed because create's declared type is Continuation<Unit>; it cannot
            // fail here, since every branch of create returns a StringTaskLambda.
            0 -> return (create(p1, p2) as StringTaskLambda).invokeSuspend(Result.success(Unit))
            1 -> return (create(p1, p2) as StringTaskLambda).invokeSuspend(Result.success(Unit))
            2 -> return (create(p1, p2) as StringTaskLambda).invokeSuspend(Result.success(Unit))
            3 -> return (create(p1, p2) as StringTaskLambda).invokeSuspend(Result.success(Unit))
            4 -> return (create(p1, p2) as StringTaskLambda).invokeSuspend(Result.success(Unit))
            5 -> return (create(p1, p2) as StringTaskLambda).invokeSuspend(Result.success(Unit))
            6 -> return (create(p1, p2) as StringTaskLambda).invokeSuspend(Result.success(Unit))
            7 -> return (create(p1, p2) as StringTaskLambda).invokeSuspend(Result.success(Unit))
            8 -> return (create(p1, p2) as StringTaskLambda).invokeSuspend(Result.success(Unit))
            9 -> return (create(p1, p2) as StringTaskLambda).invokeSuspend(Result.success(Unit))
            10 -> return (create(p1, p2) as StringTaskLambda).invokeSuspend(Result.success(Unit))
            11 -> return (create(p1, p2) as StringTaskLambda).invokeSuspend(Result.success(Unit))
            12 -> return (create(p1, p2) as StringTaskLambda).invokeSuspend(Result.success(Unit))
            else -> return (create(p1, p2) as StringTaskLambda).invokeSuspend(Result.success(Unit))
        }
    }

     // Each variant runs the export with this lambda as the continuation of its single suspension point.
     override fun invokeSuspend(result: Result<Any?>): Any? {
        when (variant) {
            0 -> {
                val label2 = label
                // A nonzero label means this is a resume: the inner execute call suspended
                // earlier, has now completed, and resumed this object as its continuation.
                if (label2 != 0) {
                    // Only 0 and 1 are ever assigned by this class, but label is a public var, so
                    // any other value can only come from outside code; it is reported through
                    // CoroutineErrors.illegalState and null is returned instead of a result.
                    if (label2 != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On resume, result carries the outcome of execute; it is handed to f_2.M and
                    // then dropped, because the branch falls through to return Unit.
                    f_2.M(result)
                } else {
                    // The start value goes to f_2.M in the same way before any work begins.
                    f_2.M(result)
                    // label must be 1 before execute starts. If execute suspends and is resumed
                    // from another thread before control returns here, resumeWith calls
                    // invokeSuspend again, and it must take the resume path instead of starting
                    // execute a second time.
                    label = 1
                    // The inner suspend block is started with this object as its completion, so
                    // execute's eventual result comes back through this same invokeSuspend.
                    // Unintercepted means it runs directly on the current thread up to its first
                    // suspension, without going through a dispatcher.
                    val outcome = suspend<Any?> { source.execute(key) }.startCoroutineUninterceptedOrReturn(this)
                    val suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED
                    // Identity check against the singleton marker: when it matches, the marker is
                    // passed up through invoke so the caller stops and waits for the later resume.
                    // Any other outcome means execute completed in place, and its value is
                    // discarded.
                    if (outcome === suspended3) {
                        return suspended3
                    }
                }
                // Both a direct finish and a resume end here, so on either normal path the lambda
                // yields Unit whatever execute returned. After a resume, that Unit is what the
                // completion given to create receives.
                return Unit
            }

            // Variant 1 repeats variant 0 step for step, so if the label numbering or the state
            // check changes in one branch, the same change must be made in all fourteen to keep
            // them consistent.
            1 -> {
                val label3 = label
                if (label3 != 0) {
                    if (label3 != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    f_2.M(result)
                } else {
                    f_2.M(result)
                    label = 1
                    val outcome = suspend<Any?> { source.execute(key) }.startCoroutineUninterceptedOrReturn(this)
                    val suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED
                    if (outcome === suspended3) {
                        return suspended3
                    }
                }
                return Unit
            }

            2 -> {
                val label4 = label
                if (label4 != 0) {
                    if (label4 != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    f_2.M(result)
                } else {
                    f_2.M(result)
                    label = 1
                    // As in every branch, label is set before this start call, and the variant has
                    // no effect on which source or key is used.
                    val outcome = suspend<Any?> { source.execute(key) }.startCoroutineUninterceptedOrReturn(this)
                    val suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED
                    if (outcome === suspended3) {
                        return suspended3
                    }
                }
                return Unit
            }

            3 -> {
                val label5 = label
                if (label5 != 0) {
                    if (label5 != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    f_2.M(result)
                } else {
                    f_2.M(result)
                    label = 1
                    val outcome = suspend<Any?> { source.execute(key) }.startCoroutineUninterceptedOrReturn(this)
                    val suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED
                    if (outcome === suspended3) {
                        return suspended3
                    }
                }
                return Unit
            }

            4 -> {
                val label6 = label
                if (label6 != 0) {
                    if (label6 != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    f_2.M(result)
                } else {
                    f_2.M(result)
                    label = 1
                    val outcome = suspend<Any?> { source.execute(key) }.startCoroutineUninterceptedOrReturn(this)
                    val suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED
                    if (outcome === suspended3) {
                        return suspended3
                    }
                }
                return Unit
            }

            5 -> {
                val label7 = label
                if (label7 != 0) {
                    if (label7 != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    f_2.M(result)
                } else {
                    f_2.M(result)
                    label = 1
                    val outcome = suspend<Any?> { source.execute(key) }.startCoroutineUninterceptedOrReturn(this)
                    val suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED
                    if (outcome === suspended3) {
                        return suspended3
                    }
                }
                return Unit
            }

            6 -> {
                // label8 is a local copy read once at entry, so a change to label later in this
                // call does not alter which path is taken.
                val label8 = label
                if (label8 != 0) {
                    if (label8 != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    f_2.M(result)
                } else {
                    f_2.M(result)
                    label = 1
                    val outcome = suspend<Any?> { source.execute(key) }.startCoroutineUninterceptedOrReturn(this)
                    val suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED
                    if (outcome === suspended3) {
                        return suspended3
                    }
                }
                return Unit
            }

            7 -> {
                val label9 = label
                if (label9 != 0) {
                    if (label9 != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    f_2.M(result)
                } else {
                    f_2.M(result)
                    label = 1
                    val outcome = suspend<Any?> { source.execute(key) }.startCoroutineUninterceptedOrReturn(this)
                    val suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED
                    if (outcome === suspended3) {
                        return suspended3
                    }
                }
                return Unit
            }

            8 -> {
                val label10 = label
                if (label10 != 0) {
                    if (label10 != 1) {
                        // The same message is used in every branch, so a report from illegalState
                        // does not show which variant was running.
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    f_2.M(result)
                } else {
                    f_2.M(result)
                    label = 1
                    val outcome = suspend<Any?> { source.execute(key) }.startCoroutineUninterceptedOrReturn(this)
                    val suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED
                    if (outcome === suspended3) {
                        return suspended3
                    }
                }
                return Unit
            }

            9 -> {
                val label11 = label
                if (label11 != 0) {
                    if (label11 != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    f_2.M(result)
                } else {
                    f_2.M(result)
                    label = 1
                    val outcome = suspend<Any?> { source.execute(key) }.startCoroutineUninterceptedOrReturn(this)
                    val suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED
                    if (outcome === suspended3) {
                        return suspended3
                    }
                }
                return Unit
            }

            10 -> {
                val label12 = label
                if (label12 != 0) {
                    if (label12 != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    f_2.M(result)
                } else {
                    f_2.M(result)
                    label = 1
                    // execute receives the key captured at construction; create copies both source
                    // and key, so every copy made from one instance uses the same pair.
                    val outcome = suspend<Any?> { source.execute(key) }.startCoroutineUninterceptedOrReturn(this)
                    val suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED
                    if (outcome === suspended3) {
                        return suspended3
                    }
                }
                return Unit
            }

            11 -> {
                val label13 = label
                if (label13 != 0) {
                    if (label13 != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    f_2.M(result)
                } else {
                    f_2.M(result)
                    label = 1
                    val outcome = suspend<Any?> { source.execute(key) }.startCoroutineUninterceptedOrReturn(this)
                    val suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED
                    if (outcome === suspended3) {
                        return suspended3
                    }
                }
                return Unit
            }

            // Variant 12 is the last explicit branch; 13, and any other value, reaches the else
            // branch below.
            12 -> {
                val label14 = label
                if (label14 != 0) {
                    if (label14 != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    f_2.M(result)
                } else {
                    f_2.M(result)
                    label = 1
                    val outcome = suspend<Any?> { source.execute(key) }.startCoroutineUninterceptedOrReturn(this)
                    val suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED
                    if (outcome === suspended3) {
                        return suspended3
                    }
                }
                return Unit
            }

            else -> {
                // The else branch serves variant 13, which create assigns to every variant outside
                // 0..12, and also any such variant passed straight to the constructor.
                val label15 = label
                if (label15 != 0) {
                    if (label15 != 1) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    f_2.M(result)
                } else {
                    f_2.M(result)
                    label = 1
                    // Nothing here inspects outcome except for the suspension marker, so a value
                    // returned synchronously by execute never reaches the caller.
                    val outcome = suspend<Any?> { source.execute(key) }.startCoroutineUninterceptedOrReturn(this)
                    val suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED
                    if (outcome === suspended3) {
                        return suspended3
                    }
                }
                // A resumed run that returns Unit here finishes the lambda. label stays 1, so a
                // further resume of the same instance would take the resume path again rather than
                // rerun execute.
                return Unit
            }
        }
    }
}
