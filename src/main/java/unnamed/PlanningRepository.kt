package unnamed

/**
 * The planning items' store: Firebase's Realtime Database under `<uid>/planning`. PlanningViewModel
 * takes it; the planning view models read and write that node through FirebaseDatabase themselves,
 * so it has no members yet.
 */
class PlanningRepository
