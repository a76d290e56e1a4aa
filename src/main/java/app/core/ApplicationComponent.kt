package app.core

/**
 * The program's application component: the services the screens and workers share, over the
 * user and network components.
 */
class ApplicationComponent(
    private val userComponent: UserComponent,
    private val networkComponent: NetworkComponent
) {

    fun userManager(): UserManager = userComponent.userManager()

    fun studioRepository(): StudioRepository = networkComponent.studioRepository()

    /** What UpdateUserWorker reads the user's profile again with. */
    fun userRepository(): UserUseCase = networkComponent.userUseCase()
}
