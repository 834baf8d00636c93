package com.obraren.tool.core.bus

/** The same bus as [EventBus], under the name some screens use. */
typealias MessageBus = EventBus
