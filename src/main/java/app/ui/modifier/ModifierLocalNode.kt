/*
 * Looks up a modifier-local value by walking from a node toward the root: first the earlier nodes
 * of its own modifier chain, then each ancestor layout node's chain from tail to head. Chain nodes
 * carrying the provider kind bit are searched depth first through their delegates. The first
 * ModifierLocalNode whose manager accepts the key supplies the value. When no provider matches,
 * the key's default value is returned.
 */
package app.ui.modifier

import androidx.camera.core.impl.utils.f_2
import app.layout.DelegatableNode
import app.layout.DelegatingModifierNode
import app.layout.LayoutNode
import app.layout.ModifierNodeHelpers
import app.markers.ComposeAssertions
import app.runtime.collection.MutableNodeList
import app.ui.ChainNode

interface ModifierLocalNode : ModifierLocalReader, DelegatableNode {

    /**
     * Defaults to the shared ModifierLocalEmpty.instance unless an implementation overrides it.
     */
    val modifierLocalManager: f_2 get() = ModifierLocalEmpty.instance

    override fun findModifierLocal(key: ModifierLocal<*>): Any? {
        if (!node.isAttached) ComposeAssertions.checkAttached("ModifierLocal accessed from an unattached node")
        if (!node.isAttached) ComposeAssertions.checkAttachedVisit("visitAncestors called on an unattached node")

        var visitedProviders: ChainNode? = node.parent
        var layoutNode: LayoutNode? = ModifierNodeHelpers.requireLayoutNode(this)

        // 0x20 is the kind bit of nodes that provide modifier locals.
        while (layoutNode != null) {
            // A layout node whose head reports no provider bit in aggregateChildKindSet is skipped
            // whole, without visiting its chain.
            if (layoutNode.nodes.head.aggregateChildKindSet and 0x20 != 0) {
                while (visitedProviders != null) {
                    if (visitedProviders.kindSet and 0x20 != 0) {
                        var node: ChainNode? = visitedProviders
                        var stack: MutableNodeList? = null
                        while (node != null) {
                            // When the manager's m rejects the key, the search moves on without
                            // visiting this node's delegates.
                            if (node is ModifierLocalNode) {
                                if (node.modifierLocalManager.m(key)) {
                                    return node.modifierLocalManager.x(key)
                                }
                            } else if ((node.kindSet and 0x20) != 0 && node is DelegatingModifierNode) {
                                var branches = 0
                                var nodeEntry = node.delegate
                                while (nodeEntry != null) {
                                    if ((nodeEntry.kindSet and 0x20) != 0) {
                                        // A lone flagged delegate replaces node, and the loop
                                        // continues without the stack. From the second flagged
                                        // delegate on, the pending node and each later delegate go
                                        // onto a stack, created on first need with room for 16.
                                        if (++branches == 1) {
                                            node = nodeEntry
                                        } else {
                                            val stackEntry = stack ?: MutableNodeList(arrayOfNulls<ChainNode>(16)).also { stack = it }
                                            if (node != null) {
                                                stackEntry.add(node)
                                                node = null
                                            }
                                            stackEntry.add(nodeEntry)
                                        }
                                    }
                                    nodeEntry = nodeEntry.child
                                }
                                if (branches == 1) continue
                            }
                            node = ModifierNodeHelpers.pop(stack)
                        }
                    }
                    visitedProviders = visitedProviders.parent
                }
            }
            layoutNode = layoutNode.parent
            // Moving up, the search restarts at the tail of the parent layout node's chain, so the
            // nearest provider up the tree wins.
            visitedProviders = layoutNode?.nodes?.tail
        }
        return key.defaultValue()
    }

}
