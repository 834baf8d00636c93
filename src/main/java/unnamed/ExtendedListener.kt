package unnamed

interface ExtendedListener : MultiItemEntity
