package com.zalnelor.fireflybookdiary.data

import com.zalnelor.fireflybookdiary.network.FireflyMessageDto

/** Whether the inbox counts [message] as read: its id is among the stored read ids. */
fun isMessageRead(message: FireflyMessageDto, readIds: Set<Long>): Boolean = message.id in readIds
