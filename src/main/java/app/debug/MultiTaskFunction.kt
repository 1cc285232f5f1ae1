/*
 * Runs one of three tasks chosen by second and casts the stored target to the type that task
 * needs. Case 0 sends a copy-push-token event to the fragment's view model and returns Unit. Case
 * 1 orders indexed nodes and returns the graph object paired with their positions. Any other value
 * wraps the database in an AppDaoImpl. A target of the wrong type fails with a ClassCastException.
 */
package app.debug

import app.data.dao.AppDaoImpl
import fr.quarevan.app.data.db.room.G7RoomDatabase_Impl

class MultiTaskFunction(
    val exceptionEvidence: Any,
    val second: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        val target = exceptionEvidence
        when (second) {
            0 -> {
                (target as DebugConfigurationFragment).viewModel.handleAction(DebugEvent.CopyFirebasePushTokenEvent)
                return Unit
            }
            1 -> {
                val owner = target as dl.k_2
                // Without m there is nothing to order, so the task returns null instead of a pair.
                val constraints = owner.m ?: return null
                val nodes = dl.F_2.d(owner.l(), constraints)
                val descriptor = owner.d.a
                val children = owner.n.value as List<*>
                val constraintGraph = cl.f_2(children.size)
                val elementCount = descriptor.e()
                // Slots are indexed by each node's a value, so every a must lie in 0 until e();
                // children[node.a] below needs the same of children.size.
                val nodesByIndex = arrayOfNulls<dl.C_2>(elementCount)
                val allNodes = ArrayList<dl.C_2>()
                for (node in sk.q_2.i(nodes.asSequence(), dl.D_2())) {
                    dl.F_2.c(nodesByIndex, allNodes, node as dl.C_2)
                }
                // Every element without a constraint still gets its own node.
                for (index in 0 until elementCount) {
                    if (nodesByIndex[index] == null) {
                        val node = dl.C_2(index)
                        nodesByIndex[index] = node
                        allNodes.add(node)
                    }
                }
                // Attributes get their positions before the other children.
                val attributes = ArrayList<dl.C_2>()
                val others = ArrayList<dl.C_2>()
                for (node in allNodes) {
                    if ((children[node.a] as dl.n_2).c() == bl.j_2.Attribute) {
                        attributes.add(node)
                    } else {
                        others.add(node)
                    }
                }
                // A value of -1 marks an unplaced node; positions maps a node index to its slot,
                // and ordering maps a slot back to the index.
                val ordering = IntArray(descriptor.e()) { -1 }
                val positions = IntArray(descriptor.e()) { -1 }

                // Nodes whose predecessors are all placed keep their own index, the others sort last.
                fun orderKey(node: dl.C_2): Int =
                    if (node.b_5.all { positions[(it as dl.C_2).a] >= 0 }) node.a else descriptor.e()

                val orderConstraints = ArrayList<dl.z_2>()
                var nextPosition = 0
                for (group in arrayOf(attributes, others)) {
                    val heads = ArrayList<dl.C_2>()
                    val middles = ArrayList<dl.C_2>()
                    val tails = ArrayList<dl.C_2>()
                    for (node in group) {
                        // Ordinals 0, 1 and 2 choose the bucket; any other ordinal throws.
                        when (node.d.ordinal) {
                            0 -> heads.add(node)
                            1 -> middles.add(node)
                            2 -> tails.add(node)
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    // Each head is paired by d with every middle and tail of its group, and each
                    // tail is paired by b with every middle.
                    for (node in heads) {
                        val index = node.a
                        orderConstraints.add(dl.z_2(index, -2))
                        for (other in middles) {
                            constraintGraph.d(index, other.a)
                        }
                        for (other in tails) {
                            constraintGraph.d(index, other.a)
                        }
                    }
                    for (node in tails) {
                        val index = node.a
                        orderConstraints.add(dl.z_2(-2, index))
                        for (other in middles) {
                            constraintGraph.b(index, other.a)
                        }
                    }
                    // Buckets run in order with one shared counter, so in a group of 2 heads, 1
                    // middle and 1 tail the heads take positions 0 and 1, the middle 2 and the
                    // tail 3, if all are reached.
                    for (bucket in arrayOf(heads, middles, tails)) {
                        // Only nodes whose b_5 entries are all placed start as ready. Others enter
                        // only when a placed node lists them in c.
                        val ready = bucket.filter { candidate ->
                            candidate.b_5.all { positions[(it as dl.C_2).a] >= 0 }
                        }.toMutableList()
                        while (ready.isNotEmpty()) {
                            val selected = when {
                                ready.isEmpty() -> -1
                                ready.size == 1 -> 0
                                else -> {
                                    // Picks the lowest orderKey, and the strict comparison keeps
                                    // the earlier entry on a tie; with e() of 8, ready nodes 5
                                    // (all b_5 placed) and 2 (one not placed) get keys 5 and 8, so
                                    // node 5 goes first.
                                    var best = 0
                                    var bestKey = orderKey(ready[0])
                                    for (index in 1 until ready.size) {
                                        val key = orderKey(ready[index])
                                        if (bestKey > key) {
                                            bestKey = key
                                            best = index
                                        }
                                    }
                                    best
                                }
                            }
                            val node = ready.removeAt(selected)
                            ordering[nextPosition] = node.a
                            // Each placement claims the next slot; a node never made ready keeps
                            // -1 in positions.
                            positions[node.a] = nextPosition
                            nextPosition++
                            for (item in node.c) {
                                val successor = item as dl.C_2
                                // Each listed successor gets a b call with the placed node but is
                                // queued only if it belongs to the current bucket; a successor in
                                // a later bucket waits for that bucket's initial filter.
                                constraintGraph.b(successor.a, node.a)
                                if (bucket.any { it.a == successor.a } && !ready.contains(successor)) {
                                    ready.add(successor)
                                }
                            }
                        }
                    }
                }
                // The caller must cast the pair back, since invoke is typed Any?.
                return Pair(constraintGraph, positions)
            }
            else -> return AppDaoImpl(target as G7RoomDatabase_Impl)
        }
    }
}
