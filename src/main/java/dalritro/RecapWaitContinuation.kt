package dalritro
