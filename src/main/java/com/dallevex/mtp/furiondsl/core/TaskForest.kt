/*
 * Models the jobs of several descriptions as one dependency graph, in which each Job names the
 * jobs it needs in dep, and a job may appear only as another job's dependency. Constructing a
 * TaskForest runs validate. It throws if a job is declared twice or if dependencies form a cycle,
 * and otherwise raises job priorities, so every instance holds acyclic input with no duplicates.
 * The lazy views and query methods only read treeDescriptions, and priority is the one field that
 * construction changes.
 */
package com.dallevex.mtp.furiondsl.core

//依赖服务列表
class TaskForest(val treeDescriptions: List<Description>) {

    /**
     * Keyed by clazzStr, so two declared jobs sharing a clazzStr keep only the dependency names of
     * the one met last.
     */
    val dependencies: Map<String, List<String>> by lazy {
        val dependencyMap = mutableMapOf<String, List<String>>()
        treeDescriptions.forEach { description ->
            description.jobsToDescript.forEach { pTask ->
                dependencyMap[pTask.clazzStr] = pTask.dep.map {
                    it.clazzStr
                }
            }
        }

        dependencyMap
    }

    /**
     * Holds only declared jobs, so jobs that appear solely in some dep list are left out, unlike
     * allNodes.
     */
    val dependingNodes by lazy {
        treeDescriptions.map {
            it.jobsToDescript
        }.flatten().distinct()
    }

    val jobWithPre by lazy {
        allNodes.filter { job ->
            job.pre.isNotEmpty()
        }
    }

    val allNodes by lazy {
        allNodes()
    }

    private fun allNodes(): Set<Job> {
        // A set, so a job declared in several places or listed as a dependency many times counts
        // once. Only direct dependencies of declared jobs are added, so a dependency of an
        // undeclared dependency is not.
        val allJobSet = mutableSetOf<Job>().apply {
            for (description in treeDescriptions) {
                addAll(description.jobsToDescript)
                description.jobsToDescript.forEach { job ->
                    addAll(job.dep)
                }
            }
        }

        return allJobSet
    }

    /**
     * Runs during construction, so a bad forest throws from the constructor and priorities are
     * already set when any caller sees the object.
     */
    init {
        validate()
    }

    /**
     * Adds one to a job's priority for each job whose transitive dependency set contains it. With
     * declared jobs C→B→A the sets are C={B,A}, B={A} and A={}, so A gains 2, B gains 1 and C
     * gains nothing. Roots start with an empty set, which fullfillDep later overwrites.
     */
    private fun applyPriority() {
        val dependencyRank = mutableMapOf<Job, MutableList<Job>>()
        getRootNodes().forEach { job ->
            dependencyRank[job] = mutableListOf()
        }

        allNodes().forEach {
            fullfillDep(it, dependencyRank);
        }

        dependencyRank.forEach { pair ->
            pair.value.forEach { job ->
                job.priority = job.priority + 1
            }
        }
    }

    /**
     * Compares with equals across declared jobs only and returns the first repeat found; jobs
     * named only in dep are never checked.
     */
    private fun checkDuplicated(): Pair<Boolean, Job?> {
        val tempList: MutableList<Job> = mutableListOf()
        for (description in treeDescriptions) {
            for (job in description.jobsToDescript) {
                if (tempList.contains(job)) {
                    return Pair(true, job)
                } else {
                    tempList.add(job)
                }
            }
        }

        return Pair(false, null)
    }

    /**
     * Builds the transitive dependency set of job, first computing any dependency not yet in the
     * map; the cycle check in validate, run before this, keeps the recursion finite.
     */
    private fun fullfillDep(job: Job, dependencyRank: MutableMap<Job, MutableList<Job>>) {
        for (depJob in job.dep) {
            if (!dependencyRank.keys.contains(depJob)) {
                fullfillDep(depJob, dependencyRank)
            }
        }

        val list = mutableSetOf<Job>()
        job.dep.forEach { depJob ->
            val isHaveRefList = dependencyRank[depJob]
            isHaveRefList?.let {
                list.addAll(it)
            }
            list.add(depJob)
        }

        dependencyRank[job] = list.toMutableList()
    }

    private fun validate() {
        val (isDuplicate, duplicateJob) = checkDuplicated()
        if (isDuplicate) {
            throw Exception("存在重复节点: $duplicateJob, 请确保只声明一次")
        }

        if (checkCircle()) {
            throw Exception("存在循环依赖")
        }

        applyPriority()
    }

    /**
     * Depth-first walk along dep: a job met again while its own walk is still open closes a
     * cycle.
     */
    private fun checkCircle(): Boolean {
        val done = mutableSetOf<Job>()
        val open = mutableSetOf<Job>()

        fun walk(job: Job): Boolean {
            if (job in done) return false
            if (!open.add(job)) return true
            if (job.dep.any { walk(it) }) return true
            open.remove(job)
            // Finished jobs return early on later visits, so a dependency shared by many jobs is
            // walked only once.
            done.add(job)
            return false
        }

        return allNodes().any { walk(it) }
    }

    /**
     * Same shape as the dependencies property, but keyed by the Job objects instead of their
     * clazzStr.
     */
    fun dependencies(): Map<Job, List<Job>> {
        val dependencyMap = mutableMapOf<Job, List<Job>>()
        treeDescriptions.forEach { description ->
            description.jobsToDescript.forEach { pTask ->
                dependencyMap[pTask] = pTask.dep.toList()
            }
        }
        return dependencyMap
    }

    fun getLeaves(): Set<Job> {
        val result = mutableSetOf<Job>()


        return result
    }

    //查找所有根节点
    fun getRootNodes(): Set<Job> {
        val result = mutableSetOf<Job>()
        result.addAll(allNodes())

        // Only declared jobs with a non-empty dep are removed, so a job known only as a dependency
        // stays a root even if its own dep is non-empty.
        treeDescriptions.forEach {
            it.jobsToDescript.filter {
                it.dep.isNotEmpty()
            }.forEach {
                result.remove(it)
            }
        }

        return result
    }
}
