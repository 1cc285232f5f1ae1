package app.ui.passenger
